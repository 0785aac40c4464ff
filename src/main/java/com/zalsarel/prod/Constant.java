/*
 * Holds two mutable static key strings shared across the app.
 */
package com.zalsarel.prod;

public class Constant {

    public static String wxAgentKey="YOUR_WX_AGENT_PRIVATE_KEY";

    public static String aliAgentKey = "YOUR_ALI_AGENT_PRIVATE_KEY";


}
