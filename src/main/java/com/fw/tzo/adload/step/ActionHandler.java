package com.fw.tzo.adload.step;

import com.fw.tzo.db.AdCache;
import com.fw.tzo.db.dao.ActionInfo;
import com.fw.tzo.model.BusinessDataContext;
import com.fw.tzo.model.bean.Action;
import com.fw.tzo.model.bean.AdInfo;
import com.fw.tzo.util.TimeUtil;

import java.util.List;

/**
 * 根据客户端的广告行为发送相关信息到服务器
 *
 * @param <T> 下载的广告类型
 */
public class ActionHandler<T extends AdInfo> extends BaseHandler<T> {

	@Override
	protected void saveToCache(BusinessDataContext<T> context, AdCache<T> dbHelper) {
		dbHelper.deleteActions(context.getRequestData().getAction().getActionList(), context
				.getAdType());
	}

	@Override
	public void process(BusinessDataContext<T> context) {
		super.process(context);
	}

	@Override
	public void onLoad(BusinessDataContext<T> context) {
		super.onLoad(context);

		AdCache<T> dbHelper = context.getDbHelper();
		appendNodes(context, dbHelper);

		// 获取上传到服务器的广告行为信息的参数
		Action action = context.getRequestData().getAction().getActionList().get(0);
		//查找行为参数的表，选择对应的广告类型，与广告动作类型的列中查找
		Integer actionDelay = dbHelper.findDelayValue(action.getAction(), context.getAdType());
		//如果该广告动作设置了延时上报
		if (actionDelay != null && actionDelay > 0) {
			//查找相关的广告动作信息，包含广告意图类型，动作和广告ID
			ActionInfo actionInfo = dbHelper.findActionInfo(context.getAdType(), 
					action.getAction(), action.getAdId());

			if (actionInfo == null) {
				//将广告行为信息加入到缓存中
				dbHelper.addActionInfo(context.getAdType(), action, actionDelay);
				context.setInterrupt(true);
			} 
			else {
				//已有同一种行为，直接在次数表中进行累加
				actionInfo.setCount(actionInfo.getCount() + 1);
				actionInfo.setDate(action.getDate());
				//如果已超过过期时间，则对累加的次数进行发送到服务器
				//将所有缓存中的全部记录的行为，都发送到服务器中
				ActionInfo oldInfo = dbHelper.findActionInfoByType(context.getAdType());
				if (TimeUtil.now() <= oldInfo.getExpireDate()) {
					dbHelper.saveActionInfo(actionInfo);
					context.setInterrupt(true);
				} 
				else {
					action.setCount(actionInfo.getCount());
					actionInfo.setExpireDate(TimeUtil.now() + actionDelay * 1000);
					//将当前的action发送到数据缓存中
					dbHelper.saveActionInfo(actionInfo);
					List<ActionInfo> actionInfoList = dbHelper.findActionInfos(
							context.getAdType(), action);

					if (actionInfoList.size() != 0) {
						for (ActionInfo ai : actionInfoList) {
							if (TimeUtil.now() > ai.getExpireDate()) {
								ai.setExpireDate(TimeUtil.now() + actionDelay * 1000);
								dbHelper.saveActionInfo(ai);

								//将旧消息也发到服务器中
								Action act = new Action();
								act.setPackageName(ai.getPackageName());
								act.setAdId(ai.getAdId());
								act.setAppName(ai.getAppName());
								act.setCount(ai.getCount());
								act.setDate(ai.getDate());
								act.setAction(ai.getAction());

								context.getRequestData().getAction().getActionList().add(act);
							}
						}
					}
				}
			}
		}
	}

	@Override
	protected void loadFromCache(BusinessDataContext<T> context, AdCache<T> dbHelper) {
		Action action = context.getRequestData().getAction().getActionList().get(0);
		Integer actionDelay = dbHelper.findDelayValue(action.getAction(), context.getAdType());
		if (actionDelay == null || actionDelay <= 0) {
			ActionInfo actionInfo = dbHelper.findActionInfo(context.getAdType(), action
					.getAction(), action.getAdId());
			if (actionInfo != null) {
				actionInfo.setCount(actionInfo.getCount() + 1);
				dbHelper.saveActionInfo(actionInfo);
			} else {
				dbHelper.addActionInfo(context.getAdType(), action, 0);
			}
		}
	}
}
