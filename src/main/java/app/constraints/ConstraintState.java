package app.constraints;

/**
 * Whether the constraints are currently met and, if not, an integer reason code.
 */
public abstract class ConstraintState {

    /**
     * All constraints are met.
     */
    public static final class Met extends ConstraintState {
        /**
         * Shared instance of the met state.
         */
        public static final Met INSTANCE = new Met();
    }

    /**
     * At least one constraint is not met.
     *
     * @param reason code telling which constraint failed.
     */
    public static final class NotMet extends ConstraintState {
        /**
         * Equality and hash depend only on this code, so separate NotMet instances with the same
         * code compare equal. Met has no override and relies on its shared instance.
         */
        public final int reason;

        public NotMet(int reason) {
            this.reason = reason;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof NotMet)) return false;
            final NotMet notMet = (NotMet) o;
            return reason == notMet.reason;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(reason);
        }

        @Override
        public final String toString() {
            return "ConstraintsNotMet(reason=" + reason + ")";
        }
    }
}
