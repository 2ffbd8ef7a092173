// Stand-in for Play Billing's purchase flow parameters.
package com.android.billingclient.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BillingFlowParams {

    private final SkuDetails skuDetails;

    private BillingFlowParams(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public static class Builder {

        private SkuDetails skuDetails;

        private Builder() {
        }

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        /**
         * The store stand-in has no subscription to replace, so the upgrade parameters are not kept.
         */
        public Builder setSubscriptionUpdateParams(SubscriptionUpdateParams subscriptionUpdateParams) {
            return this;
        }

        public BillingFlowParams build() {
            if (skuDetails == null) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            return new BillingFlowParams(skuDetails);
        }
    }

    public static class SubscriptionUpdateParams {

        @Retention(RetentionPolicy.SOURCE)
        public @interface ReplacementMode {
            int WITH_TIME_PRORATION = 1;
        }

        private SubscriptionUpdateParams() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {

            private Builder() {
            }

            /**
             * The token is dropped in this stub, while Play Billing keeps it as the subscription
             * that the new purchase replaces.
             */
            public Builder setOldPurchaseToken(String purchaseToken) {
                return this;
            }

            /**
             * The replacement mode is also ignored here; Play Billing keeps it to decide how the
             * old subscription's time is counted.
             */
            public Builder setSubscriptionReplacementMode(@ReplacementMode int replacementMode) {
                return this;
            }

            public SubscriptionUpdateParams build() {
                return new SubscriptionUpdateParams();
            }
        }
    }
}
