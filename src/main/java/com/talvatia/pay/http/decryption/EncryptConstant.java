/*
 * Shared endpoint and key constants; RSA_PUB_KEY is a Base64 X.509 public key, read by
 * RSAUtils.encrypt in the demos.
 */
package com.talvatia.pay.http.decryption;

public class EncryptConstant {
    public static final String CHECK_IP = "https://pay-check.example/";
    public static final String AES_KEY = "YOUR_AES_KEY_HEX";
    public static final String RSA_PUB_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhQH0mTwCUqd64yOsyQGKc9siV+pxWFL86XyBllqGBOTE7JWRuInqyKC/e679zZ1qYmEKau5EO8wCO9iEtphQFbUao87jKLLTkiXrO3vzGq9j6OIV7T6ynYp9pHR54wb7gZ3TI1AZDHPTg8wjgJLb9fofuR2fWHCziBT30A7g77cRniTGVgffcJ/WtICOzLAa/wQUQHQmVE8Z1vsijKzL11N6z+flfVi/ZtcHJTZBu2Dzfrmk/R1mRRNAqeeSwV1xhaTxz2K0b9LmlmpI7DCdl/iY8PzYLmiYbDbffLLqu1vacxPtHm4x3041uQDsx5F9Id3d2OUWZ7NVAXmo+87BUQIDAQAB";

}
