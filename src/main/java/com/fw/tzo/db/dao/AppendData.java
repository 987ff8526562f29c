/*
 * Pairs a Long adType with a byte array held by reference, so changes a caller makes to that array
 * after passing it in show up through getData.
 */
package com.fw.tzo.db.dao;

public class AppendData {
    private Long adType;
    private byte[] data;
    public AppendData(){
        
    }
    public AppendData(Long adType, byte[] data) {
        super();
        this.adType = adType;
        this.data = data;
    }
    public Long getAdType() {
        return adType;
    }
    public void setAdType(Long adType) {
        this.adType = adType;
    }
    
    public void setData(byte[] data) {
        this.data = data;
    }
    public byte[] getData() {
        return data;
    }
    

}
