/*
 * Holds two shared random sources, chosen once when the class loads.
 */
package random;

import java.io.Serializable;

public abstract class RandomSources {

    public static final SerialRandom DEFAULT = new SerialRandom();
    public static final RandomBase SECURE;

    static {
        Integer sdkVersion = sdk.SdkVersion.Holder.version;
        // Example: SDK 33 gives FallbackRandom, while SDK 34 or an unknown (null) version gives
        // PlatformRandom.
        SECURE = sdkVersion != null && sdkVersion.intValue() < 34 ? new FallbackRandom() : new platform.PlatformRandom();
    }

    public static final class SerialRandom extends RandomSources implements Serializable {

        /**
         * Serialization writes the holder in place of this object.
         */
        private final Object writeReplace() {
            return SerialRandomHolder.INSTANCE;
        }

        public static final class SerialRandomHolder implements Serializable {

            public static final SerialRandomHolder INSTANCE = new SerialRandomHolder();
            private static final long serialVersionUID = 0;

            /**
             * Reading the holder back returns the shared DEFAULT, so deserialization never creates
             * a second SerialRandom.
             */
            private final Object readResolve() {
                return DEFAULT;
            }
        }
    }
}
