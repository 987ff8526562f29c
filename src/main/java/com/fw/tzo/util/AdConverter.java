package com.fw.tzo.util;

import com.fw.tzo.db.dao.CustomAd;
import com.fw.tzo.db.dao.DeviceInfo;
import com.fw.tzo.db.dao.FullCoverAd;
import com.fw.tzo.db.dao.FullScreenAd;
import com.fw.tzo.db.dao.PushAd;
import com.fw.tzo.model.bean.CustomAdInfo;
import com.fw.tzo.model.bean.FullScreenAdInfo;
import com.fw.tzo.model.bean.PushAdInfo;
import com.fw.tzo.model.bean.TableplaqueAdInfo;
import com.fw.tzo.model.node.DeviceNode;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * Turns the stored rows into the beans and nodes the SDK sends and shows.
 */
public class AdConverter {

	/**
	 * A null row gives a null node rather than an empty one.
	 */
	public static DeviceNode toDeviceNode(DeviceInfo deviceInfo) {
		return deviceInfo == null ? null : copy(deviceInfo, new DeviceNode());
	}

	/** The device with the list of installed apps, sent on first contact. */
	public static DeviceNode toDeviceNodeWithList(DeviceInfo deviceInfo, List<Map<String, String>> installedApps) {
		DeviceNode node = toDeviceNode(deviceInfo);
		if (node != null) {
			node.setInstalledApps(installedApps);
		}
		return node;
	}

	/**
	 * ad must not be null; the other row converters below have the same rule.
	 */
	public static PushAdInfo toPushAdInfo(PushAd ad) {
		return copy(ad, new PushAdInfo());
	}

	public static FullScreenAdInfo toFullScreenAdInfo(FullScreenAd ad) {
		return copy(ad, new FullScreenAdInfo());
	}

	public static CustomAdInfo toCustomAdInfo(CustomAd ad) {
		return copy(ad, new CustomAdInfo());
	}

	public static TableplaqueAdInfo toTableplaqueAdInfo(FullCoverAd ad) {
		return copy(ad, new TableplaqueAdInfo());
	}

	/** Copies every property the two classes share (same getter and setter name and type). */
	private static <D> D copy(Object from, D to) {
		for (Method getter : from.getClass().getMethods()) {
			String name = getter.getName();
			if (!name.startsWith("get") || getter.getParameterTypes().length != 0 || "getClass".equals(name)) {
				continue;
			}
			try {
				Method setter = to.getClass().getMethod("set" + name.substring(3), getter.getReturnType());
				setter.invoke(to, getter.invoke(from));
			} catch (NoSuchMethodException e) {
				// a property only one side has
			} catch (Exception e) {
				// A property whose copy fails is logged and left unset; the rest are still copied.
				Logger.logError(e);
			}
		}
		return to;
	}
}
