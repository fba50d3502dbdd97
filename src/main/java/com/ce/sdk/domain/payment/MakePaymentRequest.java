/*
 * Models the customer, card and order details sent to make a payment. It is bound from JSON with
 * unknown properties ignored and parceled field by field. writeToParcel and the Parcel constructor
 * share one fixed sequence: strings and ints for plain fields, an enum name for paymentType, a
 * name or empty string for paymentMode, 1 or 0 for booleans, a counted run of pairs for
 * additionalAttributes, then orderOptionInfo, cardNickname and savePaymentInstrument last. A field
 * that is added or moved must change in both methods at the same position.
 */
package com.ce.sdk.domain.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;
import java.util.Map;

/**
 * This class represents the request structure to make payment
 */

@JsonIgnoreProperties(ignoreUnknown=true)
public class MakePaymentRequest implements Parcelable {

    private String userId;

    private String firstName;

    private String lastName;

    private String email;

    private String phone;

    private PaymentType paymentType;

    private String paymentToken;

    private String cardInfo;

    private int amount;

    private int gratuity;

    private String deliveryInstructions;

    private String orderNote;

    private PaymentMode paymentMode;

    private String tableNumber;

    private String cardType;

    private int expirationYear;

    private int expirationMonth;

    /**
     * Backs two pairs of accessors, getIsOneTimeTransaction/setIsOneTimeTransaction and
     * isOneTimeTransaction/setOneTimeTransaction. Both pairs read and write this one field.
     */
    private boolean isOneTimeTransaction;

    private String paymentMethodType;

    private String zipCode;

    private String sourceType;
    
    private String cardNickname;

    private boolean savePaymentInstrument;

    /**
     * Extra key/value pairs. Both constructors start this as an empty map, but the setter accepts
     * null, which writeToParcel parcels as a count of zero.
     */
    private Map<String, String> additionalAttributes;

    private OrderOptionInfo orderOptionInfo;

    /**
     * Creates the attribute map up front, so getAdditionalAttributes returns an empty, non-null
     * map on a new request.
     */
    public MakePaymentRequest() {

        additionalAttributes = new HashMap<>(0);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public String getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(String cardInfo) {
        this.cardInfo = cardInfo;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getGratuity() {
        return gratuity;
    }

    public void setGratuity(int gratuity) {
        this.gratuity = gratuity;
    }

    public String getDeliveryInstructions() {
        return deliveryInstructions;
    }

    public void setDeliveryInstructions(String deliveryInstructions) {
        this.deliveryInstructions = deliveryInstructions;
    }

    public String getOrderNote() {
        return orderNote;
    }

    public void setOrderNote(String orderNote) {
        this.orderNote = orderNote;
    }

    public PaymentMode getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(PaymentMode paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getTableNumber() {
        return tableNumber;
    }

    public void setTableNumber(String tableNumber) {
        this.tableNumber = tableNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public int getExpirationYear() {
        return expirationYear;
    }

    public void setExpirationYear(int expirationYear) {
        this.expirationYear = expirationYear;
    }

    public int getExpirationMonth() {
        return expirationMonth;
    }

    public void setExpirationMonth(int expirationMonth) {
        this.expirationMonth = expirationMonth;
    }

    /**
     * Returns the same field as isOneTimeTransaction(), so either getter gives the same result.
     */
    public boolean getIsOneTimeTransaction() {
        return isOneTimeTransaction;
    }

    public void setIsOneTimeTransaction(boolean oneTimeTransaction) {
        isOneTimeTransaction = oneTimeTransaction;
    }

    public String getPaymentMethodType() {
        return paymentMethodType;
    }

    public void setPaymentMethodType(String paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public boolean isOneTimeTransaction() {
        return isOneTimeTransaction;
    }

    public void setOneTimeTransaction(boolean oneTimeTransaction) {
        isOneTimeTransaction = oneTimeTransaction;
    }

    public Map<String, String> getAdditionalAttributes() {
        return additionalAttributes;
    }

    public void setAdditionalAttributes(Map<String, String> additionalAttributes) {
        this.additionalAttributes = additionalAttributes;
    }

    public OrderOptionInfo getOrderOptionInfo() {
        return orderOptionInfo;
    }

    public void setOrderOptionInfo(OrderOptionInfo orderOptionInfo) {
        this.orderOptionInfo = orderOptionInfo;
    }

    public String getCardNickname() {
        return cardNickname;
    }

    public void setCardNickname(String cardNickname) {
        this.cardNickname = cardNickname;
    }
    
    public boolean isSavePaymentInstrument() {
        return savePaymentInstrument;
    }

    public void setSavePaymentInstrument(boolean savePaymentInstrument) {
        this.savePaymentInstrument = savePaymentInstrument;
    }


    @Override
    public String toString(){

        return printString();
    }

    /**
     * Builds a header line, then one "name value" line per field, each ended by the platform line
     * separator. Null fields print as "null", and the enum fields use their own toString. For
     * example, an amount of 1250 becomes the line "amount 1250". additionalAttributes,
     * orderOptionInfo, cardNickname and savePaymentInstrument are not included.
     */
    public String printString(){
        String properties = "";
        String separator = System.getProperty("line.separator");
        String makePaymentRequestAttr = "MakePaymentRequest :"+separator;
        String userIdAttr = "userId "+userId;
        String firstnameAttr = "firstName "+firstName;
        String lastnameAttr = "lastName "+lastName;
        String emailAttr = "email "+email;
        String phoneAttr = "phone "+phone;
        String paymentTypeAttr = "paymentType "+paymentType;
        String paymentTokenAttr = "paymentToken "+paymentToken;
        String deliveryInstructionsAttr = "deliveryInstructions "+deliveryInstructions;
        String cardInfoAttr = "cardInfo "+cardInfo;
        String amountAttr = "amount "+amount;
        String gratuityAttr = "gratuity "+gratuity;
        String orderNoteAttr = "orderNote "+orderNote;
        String paymentModeAttr = "paymentMode "+paymentMode;
        String tableNumberAttr = "tableNumber "+tableNumber;
        String cardTypeAttr = "cardType "+cardType;
        String expirationYearAttr = "expirationYear "+expirationYear;
        String expirationMonthAttr = "expirationMonth "+expirationMonth;
        String isOneTimeTransactionAttr = "isOneTimeTransaction "+isOneTimeTransaction;
        String paymentMethodTypeAttr = "paymentMethodType "+paymentMethodType;
        String zipCodeAttr = "zipCode "+zipCode;
        String sourceTypeAttr = "sourceType "+sourceType;


        // Output order follows this concatenation, not the declaration order; for example,
        // deliveryInstructions comes before cardInfo. Every field line, including the last, ends
        // with the separator.
        properties = properties+makePaymentRequestAttr+userIdAttr+separator+firstnameAttr+separator+lastnameAttr+separator+emailAttr+separator+phoneAttr+separator+
                paymentTypeAttr+separator+paymentTokenAttr+separator+deliveryInstructionsAttr+separator+cardInfoAttr+separator+amountAttr+separator+gratuityAttr+separator+orderNoteAttr+separator+
                paymentModeAttr+separator+tableNumberAttr+separator+cardTypeAttr+separator+expirationYearAttr+separator+expirationMonthAttr+separator+isOneTimeTransactionAttr+separator+
                paymentMethodTypeAttr+separator+zipCodeAttr+separator+sourceTypeAttr+separator;

        return properties;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them. One read out of step shifts
     * every later value.
     */
    protected MakePaymentRequest(Parcel in) {

        additionalAttributes = new HashMap<>(0);

        userId = in.readString();
        firstName = in.readString();
        lastName= in.readString();
        email = in.readString();
        phone = in.readString();
        // Expects the constant name written by writeToParcel. valueOf throws
        // IllegalArgumentException for a string that names no PaymentType constant.
        paymentType = PaymentType.valueOf(in.readString());
        paymentToken = in.readString();

        cardInfo = in.readString();
        amount = in.readInt();
        gratuity = in.readInt();

        deliveryInstructions = in.readString();
        orderNote = in.readString();
        // An empty or null string means no payment mode was set, so the field is restored as null
        // instead of being passed to valueOf.
        String temPayMode = in.readString();
        if(temPayMode!=null && !temPayMode.isEmpty()){
            paymentMode = PaymentMode.valueOf(temPayMode);
        }else{
            paymentMode=null;
        }

        tableNumber = in.readString();
        cardType = in.readString();
        expirationYear = in.readInt();

        expirationMonth = in.readInt();
        // Booleans travel as ints, and only 1 reads as true, matching the 1 or 0 that
        // writeToParcel writes.
        isOneTimeTransaction = in.readInt() == 1;
        paymentMethodType = in.readString();


        zipCode = in.readString();
        sourceType = in.readString();

        // The count written before the pairs tells the loop how many key/value strings to consume.
        // For a count of 2, it reads key, value, key, value. A request whose map was null when
        // written comes back with an empty map, because the writer stored 0.
        int attrSize = in.readInt();
        additionalAttributes = new HashMap<>();
        int i=0;
        while(i < attrSize){

            String key = in.readString() ;
            String value = in.readString() ;
            additionalAttributes.put(key, value);
            i++;
        }

        // Reads the nested object with its own class loader. It returns null when writeParcelable
        // was given null.
        orderOptionInfo = in.readParcelable(OrderOptionInfo.class.getClassLoader());

        // These two fields come after everything else, so they must also stay last in
        // writeToParcel.
        cardNickname = in.readString();
        savePaymentInstrument = in.readInt() == 1;
    }

    /**
     * Lets Parcel rebuild requests through the protected constructor; newArray only allocates the
     * array.
     */
    public static final Creator<MakePaymentRequest> CREATOR = new Creator<MakePaymentRequest>() {
        @Override
        public MakePaymentRequest createFromParcel(Parcel in) {
            return new MakePaymentRequest(in);
        }

        @Override
        public MakePaymentRequest[] newArray(int size) {
            return new MakePaymentRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the Parcel constructor: each write here has a matching read there at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(userId);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(phone);
        // Stores the constant name, which the reader turns back into the enum with
        // PaymentType.valueOf.
        dest.writeString(paymentType.name());
        dest.writeString(paymentToken);

        dest.writeString(cardInfo);
        dest.writeInt(amount);
        dest.writeInt(gratuity);
        dest.writeString(deliveryInstructions);
        dest.writeString(orderNote);
        // A missing payment mode is written as an empty string rather than null. That empty string
        // is the value the reader checks before calling valueOf.
        if(paymentMode!=null){
            dest.writeString(paymentMode.name());
        }else{
            dest.writeString("");
        }
        dest.writeString(tableNumber);
        dest.writeString(cardType);
        dest.writeInt(expirationYear);
        dest.writeInt(expirationMonth);
        dest.writeInt(isOneTimeTransaction?1:0);
        dest.writeString(paymentMethodType);
        dest.writeString(zipCode);
        dest.writeString(sourceType);

        //additional attributes, preceded by their count
        if(additionalAttributes!=null){
            dest.writeInt(additionalAttributes.size());
            // Each key is followed by its value, so the reader's loop takes two strings for each
            // counted entry.
            for(String key : additionalAttributes.keySet()){
                dest.writeString(key);
                dest.writeString(additionalAttributes.get(key));
            }
        }else {
            dest.writeInt(0);
        }

        dest.writeParcelable(orderOptionInfo, flags);

        dest.writeString(cardNickname);
        dest.writeInt(savePaymentInstrument?1:0);
    }
}
