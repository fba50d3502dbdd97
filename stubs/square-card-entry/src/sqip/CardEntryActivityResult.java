// Stand-in for sqip.CardEntryActivityResult (Square In-App Payments SDK): success with the card
// details, or canceled.
package sqip;

public final class CardEntryActivityResult {

    private final CardDetails successValue;

    private CardEntryActivityResult(CardDetails successValue) {
        this.successValue = successValue;
    }

    static CardEntryActivityResult success(CardDetails cardDetails) {
        return new CardEntryActivityResult(cardDetails);
    }

    static CardEntryActivityResult canceled() {
        return new CardEntryActivityResult(null);
    }

    public boolean isSuccess() {
        return successValue != null;
    }

    public boolean isCanceled() {
        return successValue == null;
    }

    /** The card details; throws IllegalStateException for a canceled result, like the real one. */
    public CardDetails getSuccessValue() {
        if (successValue == null) {
            throw new IllegalStateException("The card entry was canceled");
        }
        return successValue;
    }
}
