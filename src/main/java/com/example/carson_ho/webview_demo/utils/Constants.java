/*
 * Holds fixed strings that the consent screen joins into the policy text it shows.
 */
package com.example.carson_ho.webview_demo.utils;

/**
 * Values that Yssm joins into its privacy policy text.
 */
public class Constants {
    public static final String Company = "示例科技有限公司";
    public static final String Email = "privacy@example.com";
    public static final String Date = "2026年8月1日";
}
