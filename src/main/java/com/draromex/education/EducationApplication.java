/*
 * Initialises the agreement store and then the app helper, in that order, each time the app
 * process starts.
 */
package com.draromex.education;

import android.app.Application;

import core.AgreementStore;
import setup.AppHelper;

public class EducationApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AgreementStore.init(this);
        AppHelper.init(this);
    }
}
