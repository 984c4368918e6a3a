// Stand-in for Pollfish's UserProperties (com.pollfish isn't served here): no survey targeting runs here,
// so the gender is not kept.
package com.pollfish.builder;

public class UserProperties {
    public enum Gender { MALE, FEMALE }

    public static class Builder {
        private final UserProperties properties = new UserProperties();

        public Builder gender(Gender gender) {
            return this;
        }

        public UserProperties build() {
            return properties;
        }
    }
}
