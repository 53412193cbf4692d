/*
 * Holds an app's name, package name and icon URL.
 */
package com.dm.apps.watermark.exit;

public class ExitAppClass
{
    public String app_name="";
    public String app_pakage_name="";
    public String app_icon_url="";

}
