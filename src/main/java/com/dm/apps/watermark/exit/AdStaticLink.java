/*
 * Holds an ad's name and its link as plain strings.
 */
package com.dm.apps.watermark.exit;

public class AdStaticLink
{
    public String ad_name="";
    public String ad_link="";

}
