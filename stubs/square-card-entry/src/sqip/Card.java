// Stand-in for sqip.Card (Square In-App Payments SDK): the non-confidential card details.
package sqip;

import android.os.Parcel;
import android.os.Parcelable;

public final class Card implements Parcelable {

    public enum Brand {
        OTHER_BRAND,
        VISA,
        MASTERCARD,
        AMERICAN_EXPRESS,
        DISCOVER,
        DISCOVER_DINERS,
        JCB,
        CHINA_UNION_PAY,
        SQUARE_GIFT_CARD
    }

    private final String lastFourDigits;
    private final int expirationMonth;
    private final int expirationYear;
    private final String postalCode;
    private final Brand brand;

    public Card(String lastFourDigits, int expirationMonth, int expirationYear, String postalCode, Brand brand) {
        this.lastFourDigits = lastFourDigits;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.postalCode = postalCode;
        this.brand = brand;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }

    public int getExpirationMonth() {
        return expirationMonth;
    }

    public int getExpirationYear() {
        return expirationYear;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public Brand getBrand() {
        return brand;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lastFourDigits);
        dest.writeInt(expirationMonth);
        dest.writeInt(expirationYear);
        dest.writeString(postalCode);
        dest.writeString(brand.name());
    }

    public static final Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel in) {
            return new Card(in.readString(), in.readInt(), in.readInt(), in.readString(), Brand.valueOf(in.readString()));
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };
}
