package com.fw.tzo.adload;

/**
 * prev和next对象告知了此节点的前序节点，和后序节点。handler对象包含需要执行的处理内容
 *
 */
class LoadChainNode {

	LoadChainNode prev, next;

	// Handler to execute
	Object handler;

	final AdLoader loader;

	LoadChainNode(AdLoader loader) {
		this.loader = loader;
	}
}
