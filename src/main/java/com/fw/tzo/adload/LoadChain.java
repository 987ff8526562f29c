package com.fw.tzo.adload;

import com.fw.tzo.adload.step.ActionHandler;
import com.fw.tzo.adload.step.AllAdSelector;
import com.fw.tzo.adload.step.AppWallHandler;
import com.fw.tzo.adload.step.ContextConsumer;
import com.fw.tzo.adload.step.CoverAdHandler;
import com.fw.tzo.adload.step.CryptoHandler;
import com.fw.tzo.adload.step.DownloadRestarter;
import com.fw.tzo.adload.step.ExcludingAdSelector;
import com.fw.tzo.adload.step.GzipCodec;
import com.fw.tzo.adload.step.HttpUploader;
import com.fw.tzo.adload.step.IdAdHandler;
import com.fw.tzo.adload.step.InstalledFilterAdSelector;
import com.fw.tzo.adload.step.JsonParseHandler;
import com.fw.tzo.adload.step.NextAdSelector;
import com.fw.tzo.adload.step.PostHandler;
import com.fw.tzo.adload.step.RetryUploader;
import com.fw.tzo.adload.step.SequenceAdHandler;
import com.fw.tzo.adload.step.TypedAdSelector;
import com.fw.tzo.model.BusinessDataContext;

/**
 * 执行从服务器之间下载数据操作的实体类。包含将需要执行的下载操作，以链表的形式保存
 */
class LoadChain {
	// Top of chain (last handler to operate)
	private LoadChainNode head;

	// End of chain (first handler to operate)
	private LoadChainNode tail;

	final AdLoader loader;

	/**
	 * 根据需要广告的类型组建链表
	 * @param loader
	 * @param context
	 */
	public LoadChain(AdLoader loader, BusinessDataContext context) {
		this.loader = loader;
		synchronized (this.getClass()) {
			addHandler(new DownloadRestarter());
			addHandler(new RetryUploader());
			addHandler(new HttpUploader());
			addHandler(new GzipCodec());
			addHandler(new CryptoHandler());
			addHandler(new JsonParseHandler());
			
			switch (context.getAdType()) {
			case 3:
				if (1 == context.getRequestData().getAd().getShowStyle().intValue()) {
					addHandler(new AllAdSelector());
				} else {
					addHandler(new NextAdSelector());
				}
				break;
			case 1:
				addHandler(new InstalledFilterAdSelector());
				break;
			case 7:
				addHandler(new ExcludingAdSelector());
				break;
			case 5:
				if (1 == context.getRequestData().getAd().getCategory().intValue()) {
					addHandler(new TypedAdSelector());
				} else if (2 == context.getRequestData().getAd().getCategory().intValue()) {
					addHandler(new AppWallHandler());
				} else {
					addHandler(new IdAdHandler());
				}
				break;
			case 6:
				addHandler(new CoverAdHandler());
				break;
			case 2:
				addHandler(new SequenceAdHandler());
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 构造函数
	 * @param loader
	 */
	public LoadChain(AdLoader loader) {
		this.loader = loader;
		synchronized (this.getClass()) {
			addHandler(new RetryUploader());
			addHandler(new HttpUploader());
			addHandler(new GzipCodec());
			addHandler(new CryptoHandler());		//加解密操作
			addHandler(new JsonParseHandler());
			addHandler(new ActionHandler());		//行为统计操作
		}
	}

	/***
	 * 执行类型为ContextConsumer类型的实体类信息
	 * @param context
	 */
	void runLoadHandlers(BusinessDataContext context) {
		// 从最后加入的处理开始逆序执行
		LoadChainNode current = tail;
		while (current != null) {
			if (current.handler instanceof ContextConsumer) {
				ContextConsumer handler = (ContextConsumer) current.handler;
				handler.onLoad(context);
			}
			current = current.next;
		}
	}

	/**
	 * 执行类PostHandler类型的实例信息
	 * @param context
	 */
	void runPostHandlers(BusinessDataContext context) {
		// 从最先加入的处理开始顺序执行
		LoadChainNode current = head;
		while (current != null) {
			if (current.handler instanceof PostHandler) {
				PostHandler handler = (PostHandler) current.handler;
				// 将服务器下载的数据执行相应操作
				handler.process(context);
			}
			current = current.prev;
		}
	}

	/**
	 * 添加需要处理的操作到链表中
	 * @param handler
	 * @return
	 */
	public LoadChain addHandler(Object handler) {
		LoadChainNode newNode = new LoadChainNode(loader);
		newNode.handler = handler;
		newNode.next = tail;
		if (head == null) {
			head = newNode;
		}

		// 链接刚刚创建的节点到已经存在的链中
		if (tail != null) {
			tail.prev = newNode;
		}

		// 链中的新节点变为尾部
		tail = newNode;

		return loader.handlerChain;
	}

}
