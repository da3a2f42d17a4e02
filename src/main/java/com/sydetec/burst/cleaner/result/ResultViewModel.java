/*
 * Holds everything one result screen shows. A ResultActivity launcher fills it, it travels to the
 * activity as a Serializable intent extra, and it is then bound to the layout. Every field is a
 * String, an int or the SOURCE enum, all of which serialize. Visibility fields hold View
 * constants, and because View.VISIBLE is 0, an unset one reads as visible.
 */
package com.sydetec.burst.cleaner.result;

import android.view.View;

import java.io.Serializable;

public class ResultViewModel implements Serializable {
    /* extra for rate us hint */
    private String extraForRateUs;
    /* source type*/
    private SOURCE source;
    private String title;
    private String cleanHint;

    /**
     * Explicitly visible by default; ResultActivity logs an app lock event when it is.
     */
    private int appLockVisibility = View.VISIBLE;
    /**
     * Launchers set these to View.VISIBLE or View.GONE, hiding the card of the feature that just
     * ran.
     */
    private int phoneBoostVisibility;
    private int junkCleanVisibility;
    private int cpuCoolerVisibility;
    private int batterySaveVisibility;

    /**
     * Drawable resource id; it stays 0 for large file, notification cleaner and battery saver
     * results, which set none.
     */
    private int background;

    /**
     * When lottieJson is null or empty, ResultActivity skips the animation and ignores
     * lottieImage.
     */
    private String lottieJson;
    private String lottieImage;

    /**
     * Image resource id for the result sign that the entrance animation scales in.
     */
    private int cleanSign;

    public int getAppLockVisibility() {
        return appLockVisibility;
    }

    public void setAppLockVisibility(int appLockVisibility) {
        this.appLockVisibility = appLockVisibility;
    }

    public String getExtraForRateUs() {
        return extraForRateUs;
    }

    public void setExtraForRateUs(String extraForRateUs) {
        this.extraForRateUs = extraForRateUs;
    }

    public ResultViewModel.SOURCE getSource() {
        return source;
    }

    public void setSource(ResultViewModel.SOURCE source) {
        this.source = source;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCleanHint() {
        return cleanHint;
    }

    public void setCleanHint(String cleanHint) {
        this.cleanHint = cleanHint;
    }

    public int getPhoneBoostVisibility() {
        return phoneBoostVisibility;
    }

    public void setPhoneBoostVisibility(int phoneBoostVisibility) {
        this.phoneBoostVisibility = phoneBoostVisibility;
    }

    public int getJunkCleanVisibility() {
        return junkCleanVisibility;
    }

    public void setJunkCleanVisibility(int junkCleanVisibility) {
        this.junkCleanVisibility = junkCleanVisibility;
    }

    public int getCpuCoolerVisibility() {
        return cpuCoolerVisibility;
    }

    public void setCpuCoolerVisibility(int cpuCoolerVisibility) {
        this.cpuCoolerVisibility = cpuCoolerVisibility;
    }

    public int isBatterySaveVisibility() {
        return batterySaveVisibility;
    }

    public void setBatterySaveVisibility(int batterySaveVisibility) {
        this.batterySaveVisibility = batterySaveVisibility;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public String getLottieJson() {
        return lottieJson;
    }

    public void setLottieJson(String lottieJson) {
        this.lottieJson = lottieJson;
    }

    public String getLottieImage() {
        return lottieImage;
    }

    public void setLottieImage(String lottieImage) {
        this.lottieImage = lottieImage;
    }

    public int getCleanSign() {
        return cleanSign;
    }

    public void setCleanSign(int cleanSign) {
        this.cleanSign = cleanSign;
    }

    /**
     * Tells which feature produced the result; ResultActivity switches on it for sticky service
     * requests and rate-us tips and logs its lower-cased name.
     */
    public enum SOURCE {
        JUNK_CLEAN,
        PHONE_BOOST,
        CPU_COOLER,
        BATTERY_SAVER,
        LARGE_FILE,
        NOTIFICATION_CLEANER
    }
}
