/*
 * Holds the lock-settings screen's views as public final fields for screen code to read and wire:
 * a back button, two switches, a passcode entry, a fingerprint row, a radio group with three
 * buttons, and the title and switch rows. The constructor passes the binding component, root and
 * local field count to ViewDataBinding and stores each view. It performs no checks, so the
 * non-null contract rests on the subclass passing views found by mapBindings.
 */
package com.sydetec.applocker.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

public abstract class LockSettingsBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final SwitchCompat btnUnlockSwitch;
    @NonNull
    public final SwitchCompat btnFingerSwitch;
    @NonNull
    public final TextView changePasscode;
    @NonNull
    public final LinearLayout layoutFinger;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final AppCompatRadioButton radioOne;
    @NonNull
    public final AppCompatRadioButton radioThree;
    @NonNull
    public final AppCompatRadioButton radioTwo;
    @NonNull
    public final LinearLayout titleBar;
    @NonNull
    public final LinearLayout unlockSwitchLayout;

    /**
     * Parameter order differs from slot order. LockSettingsBinding passes slot 6 as radioThree and
     * slot 5 as radioTwo. Because both parameters have the same type, a reordered call would swap
     * the buttons without a compile error.
     */
    protected LockSettingsBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      ImageView btnBack, SwitchCompat btnUnlockSwitch,
                                      SwitchCompat btnFingerSwitch, TextView changePasscode,
                                      LinearLayout layoutFinger, RadioGroup radioGroup,
                                      AppCompatRadioButton radioOne, AppCompatRadioButton radioThree,
                                      AppCompatRadioButton radioTwo, LinearLayout titleBar,
                                      LinearLayout unlockSwitchLayout) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.btnUnlockSwitch = btnUnlockSwitch;
        this.btnFingerSwitch = btnFingerSwitch;
        this.changePasscode = changePasscode;
        this.layoutFinger = layoutFinger;
        this.radioGroup = radioGroup;
        this.radioOne = radioOne;
        this.radioThree = radioThree;
        this.radioTwo = radioTwo;
        this.titleBar = titleBar;
        this.unlockSwitchLayout = unlockSwitchLayout;
    }
}
