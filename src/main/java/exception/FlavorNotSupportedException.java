package exception;

/**
 * Thrown by a product flavor hook that the current flavor does not provide.
 */
public class FlavorNotSupportedException extends UnsupportedOperationException {

    public FlavorNotSupportedException() {
        super("Not supported by this product flavor");
    }
}
