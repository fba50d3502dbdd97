/*
 * Pairs each Google Pay environment with the integer code the wallet API expects, plus a gateway
 * merchant id that can be changed. Each enum constant is one object for the whole process, so an
 * id set on a constant is seen by every caller that uses it. The id stays null until
 * setGatewayMerchantId runs.
 */
package com.ce.android.base.app.util;

/**
 * The Google Pay environment of a brand (IBrandProperties.getGooglePayEnvironment()), with the
 * gateway merchant id of the payment gateway that tokenizes Google Pay cards. The merchant id is
 * set from the payment initialisation response before the payment data request is built.
 */
public enum GooglePay {
    /** Test cards, no charge (WalletConstants.ENVIRONMENT_TEST). */
    TEST(3),
    /** Real cards (WalletConstants.ENVIRONMENT_PRODUCTION). */
    PRODUCTION(1);

    private final int walletEnvironment;
    /**
     * Not final, unlike walletEnvironment: it is the only field that changes after the constants
     * are created.
     */
    private String gatewayMerchantId;

    GooglePay(int walletEnvironment) {
        this.walletEnvironment = walletEnvironment;
    }

    public int getWalletEnvironment() {
        return walletEnvironment;
    }

    public String getGatewayMerchantId() {
        return gatewayMerchantId;
    }

    public void setGatewayMerchantId(String gatewayMerchantId) {
        this.gatewayMerchantId = gatewayMerchantId;
    }
}
