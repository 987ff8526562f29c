// A minimal stand-in for the Baidu Frontia SDK's application class (no registry serves the SDK): a plain
// Application, so that com.zy.common.MyApplication compiles and runs as the app's Application.
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}
