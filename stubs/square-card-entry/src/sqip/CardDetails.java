// Stand-in for sqip.CardDetails (Square In-App Payments SDK): the nonce and the card it stands for.
package sqip;

import android.os.Parcel;
import android.os.Parcelable;

public final class CardDetails implements Parcelable {

    private final String nonce;
    private final Card card;

    public CardDetails(String nonce, Card card) {
        this.nonce = nonce;
        this.card = card;
    }

    public String getNonce() {
        return nonce;
    }

    public Card getCard() {
        return card;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nonce);
        dest.writeParcelable(card, flags);
    }

    public static final Creator<CardDetails> CREATOR = new Creator<CardDetails>() {
        @Override
        public CardDetails createFromParcel(Parcel in) {
            return new CardDetails(in.readString(), in.readParcelable(Card.class.getClassLoader()));
        }

        @Override
        public CardDetails[] newArray(int size) {
            return new CardDetails[size];
        }
    };
}
