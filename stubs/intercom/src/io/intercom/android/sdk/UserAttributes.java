// Stand-in for io.intercom.android.sdk.UserAttributes (Intercom Android SDK): the attributes
// sent with a user's registration.
package io.intercom.android.sdk;

import java.util.HashMap;
import java.util.Map;

public class UserAttributes {

    private final Map<String, Object> attributes;
    private final Map<String, Object> customAttributes;

    private UserAttributes(Builder builder) {
        this.attributes = new HashMap<>(builder.attributes);
        this.customAttributes = new HashMap<>(builder.customAttributes);
    }

    public static class Builder {
        private final Map<String, Object> attributes = new HashMap<>();
        private final Map<String, Object> customAttributes = new HashMap<>();

        public Builder withEmail(String email) {
            attributes.put("email", email);
            return this;
        }

        public Builder withName(String name) {
            attributes.put("name", name);
            return this;
        }

        public Builder withPhone(String phone) {
            attributes.put("phone", phone);
            return this;
        }

        /**
         * Any value is kept here, while the SDK drops, with a log message, a value that is not a
         * string, number, boolean, date or null.
         */
        public Builder withCustomAttribute(String key, Object attribute) {
            customAttributes.put(key, attribute);
            return this;
        }

        public UserAttributes build() {
            return new UserAttributes(this);
        }
    }
}
