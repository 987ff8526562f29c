package com.fw.tzo.model.node;

import com.fw.tzo.model.bean.Action;

import java.util.List;

/**
 * The ad events (shown, clicked, ...) reported to the server.
 */
public class ActionNode {
	private List<Action> actionList;

	public List<Action> getActionList() {
		return actionList;
	}

	public void setActionList(List<Action> actionList) {
		this.actionList = actionList;
	}
}
