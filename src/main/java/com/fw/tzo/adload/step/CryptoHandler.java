package com.fw.tzo.adload.step;

import com.fw.tzo.common.Keys;
import com.fw.tzo.model.BusinessDataContext;
import com.fw.tzo.model.bean.AdInfo;
import com.fw.tzo.util.Logger;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 将发送的信息加密，将接收到的信息解密
 */
public class CryptoHandler<T extends AdInfo> implements PostHandler<BusinessDataContext<T>>,
		ContextConsumer<BusinessDataContext<T>> {

	private byte[] encrypt(byte[] data, String key) throws InvalidKeyException,
			InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		//由密钥字符串的字节数组生成密钥规范
		DESKeySpec desKey = new DESKeySpec(key.getBytes());

		SecretKeyFactory factory = null;
		Cipher cipher = null;
		try {
			factory = SecretKeyFactory.getInstance("DES");
			cipher = Cipher.getInstance("DES");
		} catch (NoSuchAlgorithmException e) {
			Logger.logError(e);
		}
		cipher.init(Cipher.ENCRYPT_MODE, factory.generateSecret(desKey));

		return cipher.doFinal(data);
	}

	private byte[] decrypt(byte[] data, String key) throws InvalidKeyException,
			InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		byte[] content = null;
		if (data != null) {
			DESKeySpec desKey = new DESKeySpec(key.getBytes());

			SecretKeyFactory factory = null;
			Cipher cipher = null;
			try {
				factory = SecretKeyFactory.getInstance("DES");
				cipher = Cipher.getInstance("DES");
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
			cipher.init(Cipher.DECRYPT_MODE, factory.generateSecret(desKey));

			content = cipher.doFinal(data);
		}
		return content;
	}

	@Override
	public void onLoad(BusinessDataContext<T> context) {
		if (context.isInterrupt()) {
			return;
		}
		if (context.isHasCache()) {
			return;
		}

		byte[] content = null;
		try {
			content = encrypt(context.getRequestByteData(), Keys.DES_KEY);
		} catch (InvalidKeyException e) {
			Logger.logError(e);
		} catch (InvalidKeySpecException e) {
			Logger.logError(e);
		} catch (NoSuchPaddingException e) {
			Logger.logError(e);
		} catch (IllegalBlockSizeException e) {
			Logger.logError(e);
		} catch (BadPaddingException e) {
			Logger.logError(e);
		}

		context.setRequestByteData(content);
	}

	@Override
	public void process(BusinessDataContext<T> context) {
		if (context.isInterrupt()) {
			return;
		}
		if (context.isHasCache()) {
			return;
		}

		byte[] content = null;
		try {
			content = decrypt(context.getResponseByteData(), Keys.DES_KEY);
		} catch (InvalidKeyException e) {
			Logger.logError(e);
		} catch (InvalidKeySpecException e) {
			Logger.logError(e);
		} catch (NoSuchPaddingException e) {
			Logger.logError(e);
		} catch (IllegalBlockSizeException e) {
			Logger.logError(e);
		} catch (BadPaddingException e) {
			Logger.logError(e);
		}
		context.setResponseByteData(content);
	}
}
