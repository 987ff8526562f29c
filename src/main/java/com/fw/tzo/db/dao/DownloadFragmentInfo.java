/*
 * Mutable record of one piece of a split download: the task and piece it belongs to, how much is
 * done out of the total, when it last changed, an identifier used for resuming, and a running
 * flag.
 */
package com.fw.tzo.db.dao;

/**
 * 下载可分片的下载对象
 */
public class DownloadFragmentInfo {
    private Integer downloadTaskId;//下载id
    private Integer fragmentId;//分块id
    /**
     * finishSize and totalSize are independent boxed Longs. Nothing here keeps finishSize at or
     * below totalSize or guards a null or zero total. A caller working out progress, for example
     * 512 of 2048 giving 25 percent, must check both values first.
     */
    private Long finishSize;//已下载大小
    private Long totalSize;//总大小
    private Long updateTime;//更新时间
    private Long threadId;//断点id
    /**
     * A boxed Boolean, so it can be null as well as true or false. Unboxing a null value in a
     * condition throws NullPointerException.
     */
    private Boolean isRunning;
    
    public DownloadFragmentInfo(){
        super();
    }
    
    public DownloadFragmentInfo(Integer downloadTaskId,Integer fragmentId,Long finishSize,Long totalSize,Long updateTime,Long threadId,Boolean isRunning){
        super();
        this.downloadTaskId = downloadTaskId;
        this.fragmentId = fragmentId;
        this.finishSize = finishSize;
        this.totalSize = totalSize;
        this.updateTime = updateTime;
        this.threadId = threadId;
        this.isRunning = isRunning;
    }

    public Integer getDownloadTaskId() {
        return downloadTaskId;
    }

    public void setIsRunning(Boolean isRunning) {
        this.isRunning = isRunning;
    }

    public void setDownloadTaskId(Integer downloadTaskId) {
        this.downloadTaskId = downloadTaskId;
    }

    public void setFinishSize(Long finishSize) {
        this.finishSize = finishSize;
    }

    public Integer getFragmentId() {
        return fragmentId;
    }

    public void setFragmentId(Integer fragmentId) {
        this.fragmentId = fragmentId;
    }

    public void setTotalSize(Long totalSize) {
        this.totalSize = totalSize;
    }

    public Long getFinishSize() {
        return finishSize;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Long getTotalSize() {
        return totalSize;
    }

    public void setThreadId(Long threadId) {
        this.threadId = threadId;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public Long getThreadId() {
        return threadId;
    }

    public Boolean getIsRunning() {
        return isRunning;
    }
    

}
