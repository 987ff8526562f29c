// Stand-in: a plain stand-in for Baidu Frontia's Application base class, an outside SDK that no
// registry serves. It adds nothing to android.app.Application.
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}
