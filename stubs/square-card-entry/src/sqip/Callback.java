// Stand-in for sqip.Callback (Square In-App Payments SDK).
package sqip;

public interface Callback<T> {
    void onResult(T result);
}
