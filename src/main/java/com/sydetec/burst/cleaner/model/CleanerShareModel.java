/*
 * Share payload whose title joins the app name and slogan resources with a hyphen, read from the
 * application context on construction, with an empty description and a fixed icon.
 */
package com.sydetec.burst.cleaner.model;

import com.sydetec.burst.cleaner.OptimizeApplication;
import com.sydetec.burst.cleaner.R;

public class CleanerShareModel extends IModel {

    public CleanerShareModel(){}
    public String title = OptimizeApplication.getAppContext().getString(R.string.app_name) + "-"
            + OptimizeApplication.getAppContext().getString(R.string.app_slogan);

    public String description = "";

    public String iconUrl = "https://cdn.app-host.example/prod/v3/image/template/7252/8c8f/4c9a5fae7af13bd6720904f8.png";


}
