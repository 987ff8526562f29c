/*
 * Shows an interstitial ad image full screen, reading TableplaqueAdInfo from the intent. When no
 * activity was set beforehand, onCreate calls super.onCreate, requests no title and stores itself.
 * It then shows the ad on whichever activity is stored. showInterstitial picks an image, loads it
 * into a SmartImageView with a fade-in and schedules InterstitialShowTask once the show time has
 * passed.
 */
package com.fw.tzo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;

import com.fw.tzo.common.Keys;
import com.fw.tzo.core.InterstitialBusiness;
import com.fw.tzo.loopj.android.image.SmartImageView;
import com.fw.tzo.model.bean.TableplaqueAdInfo;
import com.fw.tzo.service.DownloadService;
import com.fw.tzo.util.FadeAnimations;

import java.util.Random;

public class MA extends Activity
{
        TableplaqueAdInfo adInfo;
        private Activity activity;

        private void showInterstitial(Context context)
        {
                // Ad image URLs are relative and are prefixed with the resource address from
                // InterstitialBusiness setting 3.
                String urlPrefix=InterstitialBusiness.getInstance().getSetting(context, 3).getResourcesAddr();
                
                SmartImageView ads=new SmartImageView(context);
                
                android.widget.RelativeLayout.LayoutParams lp=new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.FILL_PARENT, android.widget.RelativeLayout.LayoutParams.FILL_PARENT);
                ads.setLayoutParams(lp);
                ads.setAdjustViewBounds(true);
                ads.setScaleType(ImageView.ScaleType.FIT_XY);
                
                String imageUrl=adInfo.getImageUrls();
                
                // Several images may be given as a comma-separated list; pick one at random
                if (imageUrl.contains(","))
                {
                        String[] urls=imageUrl.split(",");
                        int sz=urls.length;
                        
                        Random rand=new Random();
                        
                        // nextInt(sz) returns 0 to sz-1, so "a.png,b.png" picks either image with
                        // equal chance.
                        int rd=rand.nextInt(sz);

                        imageUrl=urls[rd];
                }
                
                ads.setImageUrl(urlPrefix + imageUrl);

                ads.setOnClickListener(new AdClickListener(this));
                
                ads.startAnimation(FadeAnimations.enterAnimation());
                
                ((Activity) context).setContentView(ads);
                
                // The show time defaults to 15 seconds, and a non-null showSeconds overrides it,
                // e.g. 8 gives 8000 ms.
                int showtimeout=15000;
                
                if (adInfo.getShowSeconds() != null)
                {
                        showtimeout=adInfo.getShowSeconds() * 1000;
                }
                
                Handler handler=new Handler();
                // The handler is created here, so the task runs on this thread's looper after the
                // timeout.
                handler.postDelayed(new InterstitialShowTask(this, context, ads), showtimeout);
                
        }
        
        /**
         * The download intent carries the ad info, ad type 3 and one more integer extra set to 1.
         */
        final void startDownloadService(Context context, TableplaqueAdInfo info)
        {
                Intent downIntent=new Intent(context, DownloadService.class);
                downIntent.putExtra(Keys.AD_INFO,  info);
                downIntent.putExtra(Keys.AD_TYPE,  3);
                downIntent.putExtra("CE327D4DFB13C77B4C455EB393B0CC85", 1);
                context.startService(downIntent);
        }
        
        public void setActivity(Activity activity)
        {
                this.activity=activity;
                System.out.println("setActivity context = " + this.activity.getClass());
                System.out.println("setActivity........................................");
        }

        Intent intent;
        
        @Override
        protected void onCreate(Bundle savedInstanceState)
        {
                // When setActivity was called before onCreate, super.onCreate and the window setup
                // are skipped and the ad is shown in that stored activity instead.
                if (activity == null)
                {
                        System.out.println("oncreate........................................");
                        super.onCreate(savedInstanceState);
                        requestWindowFeature(Window.FEATURE_NO_TITLE);
                        
                        setActivity(this);
                }
                
                intent=getIntent();
                
                
                
                adInfo=(TableplaqueAdInfo) intent.getSerializableExtra(Keys.AD_INFO);
                
                showInterstitial(activity);
        }
        
        

}
