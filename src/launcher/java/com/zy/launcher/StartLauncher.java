package com.zy.launcher;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import stubs.down.DownServer;
import stubs.fwad.FwAdServer;
import stubs.hlwx.HlwxServer;

/**
 * The start command (not a test): starts the stand-in servers from stubs/ on this machine, then
 * runs the app under Robolectric, its host here, through {@link AppHost}.
 */
public class StartLauncher {
	/**
	 * Starts the servers, runs one AppHost test method, then exits with 0 on success and 1
	 * otherwise.
	 */
	public static void main(String[] args) throws Exception {
		// The stand-in web service answers GetAdserStatus "0", so the list shows the ad SDK's banner.
		System.setProperty("hlwx.adStatus", System.getProperty("hlwx.adStatus", "0"));
		HlwxServer soap = HlwxServer.start(0);
		// The URLs go into system properties before JUnit runs, so the test sees them.
		System.setProperty("hlwx.server.url", soap.url());
		FwAdServer ads = FwAdServer.shared();
		DownServer files = DownServer.start(0);
		System.setProperty("hlwx.download.url", files.url("hx_nhdz.apk"));
		System.setProperty("sharesdk.user.icon", files.url("avatar.png"));
		System.out.println("web service stand-in: " + soap.url());
		System.out.println("ad server stand-in:   " + ads.adUrl());
		// -Dlaunch=app (default): the app from StartActivity; ads: the ad SDK's splash, full-screen ad and MA; wall: its app wall
		Result result = new JUnitCore().run(Request.method(AppHost.class, System.getProperty("launch", args.length > 0 ? args[0] : "app")));
		for (Failure f : result.getFailures()) {
			System.out.println(f.getTrace());
		}
		System.out.println("ad server stand-in received " + ads.devices().size() + " requests and these events: " + ads.actions());
		soap.stop();
		ads.stop();
		files.stop();
		// The exit code reports the test result to whoever ran the command.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
