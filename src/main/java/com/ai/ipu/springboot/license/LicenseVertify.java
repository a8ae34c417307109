/*
 * Checks a license file at startup. The constructor loads the public key alias, store password and
 * keystore path from a classpath properties file. vertify then installs the license file, verifies
 * it and returns the IP list carried in the license's extra data. Both steps build their
 * LicenseManager from the same parameters, so install must run first to store what verify reads.
 * Any failure logs an error and calls System.exit(0) through reflection.
 */
package com.ai.ipu.springboot.license;

import com.ai.ipu.basic.log.ILogger;
import com.ai.ipu.basic.log.IpuLoggerFactory;
import com.ai.ipu.basic.reflect.ReflectUtil;

import de.schlichtherle.license.CipherParam;
import de.schlichtherle.license.DefaultCipherParam;
import de.schlichtherle.license.DefaultKeyStoreParam;
import de.schlichtherle.license.DefaultLicenseParam;
import de.schlichtherle.license.KeyStoreParam;
import de.schlichtherle.license.LicenseContent;
import de.schlichtherle.license.LicenseContentException;
import de.schlichtherle.license.LicenseManager;
import de.schlichtherle.license.LicenseParam;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.prefs.Preferences;

/**
 * 证书管理类
 */
public class LicenseVertify {

	private static final ILogger LOGGER = IpuLoggerFactory.createLogger(String.class);

	/**
	 * 公钥秘钥别名
	 */
	private String pubAlias;
	/**
	 * 密钥库密码
	 */
	private String keyStorePwd;
	/**
	 * 密钥库存储路径
	 */
	private String pubPath;
	/**
	 * 证书主题
	 */
	private String onlyKey;
	/**
	 * 证书路径
	 */
	private String licPath;

	/**
	 * 校验配置文件路径
	 */
	private String confPath = "/ipu/ipu_vertify.conf";

	/**
	 * readConf runs here, so the three keystore fields are set before any method builds license
	 * parameters.
	 */
	public LicenseVertify(String licPath, String onlyKey) {
		this.licPath = licPath;
		this.onlyKey = onlyKey;
		// 读取配置文件
		readConf();
	}

	public void readConf() {
		Properties prop = new Properties();

		InputStream in = this.getClass().getResourceAsStream(confPath);

		try {
			prop.load(in);
		} catch (IOException e) {
			LOGGER.error("Exception:", e);
		}
		this.pubAlias = prop.getProperty("public.alias");
		this.keyStorePwd = prop.getProperty("key.store.pwd");
		this.pubPath = prop.getProperty("public.store.path");
	}

	/**
	 * 证书校验
	 */
	public List<String> vertify() {
		// 安装证书
		this.install();

		List<String> ipList = null;

		try {
			LicenseManager licenseManager = new LicenseManager(this.initLicenseParams());
			LicenseContent licenseContent = licenseManager.verify();

			Object extra = licenseContent.getExtra();
			// A license whose extra is the string Omnipotent yields the one-element list
			// [Omnipotent]; any other extra is cast to a list of strings.
			if ("Omnipotent".equals(extra)) {
				ipList = Arrays.asList("Omnipotent");
			} else {
				ipList = (List<String>) extra;
			}

		} catch (LicenseContentException ex) {
			LOGGER.error("证书已经过期!");
			LOGGER.error("Exception:", ex);
			try {
				ReflectUtil.invokeStaticMethod(System.class, "exit", new Object[] { 0 });
			} catch (Exception e) {
			}
		} catch (Exception e) {
			LOGGER.error("验证证书失败!");
			LOGGER.error("Exception:", e);
			try {
				ReflectUtil.invokeStaticMethod(System.class, "exit", new Object[] { 0 });
			} catch (Exception e1) {
			}
		}
		// Null if the license carries no extra data, or if verification failed and the reflective
		// exit call itself threw.
		return ipList;
	}

	/**
	 * 安装证书
	 */
	private void install() {
		try {
			LicenseManager licenseManager = new LicenseManager(this.initLicenseParams());
			// 安装证书
			licenseManager.install(new File(this.licPath));
		} catch (Exception e) {
			// A mismatch between onlyKey and the license subject is logged with the library's
			// message; every other cause gets the generic message only.
			if (e.getMessage() != null && e.getMessage().contains("Invalid licensing subject")) {
				LOGGER.error(new StringBuilder("非法的证书~，请联系ipu:").append(e.getMessage()).toString());
			} else {
				LOGGER.error("非法的证书~，请联系ipu");
			}
			try {
				ReflectUtil.invokeStaticMethod(System.class, "exit", new Object[] { 0 });
			} catch (Exception e1) {
			}
		}
	}

	/**
	 * 初始化证书参数
	 */
	private LicenseParam initLicenseParams() {
		Class<LicenseVertify> clazz = LicenseVertify.class;
		// The installed license is kept under this user preferences node for the class's package,
		// which is where verify later looks for it.
		Preferences pre = Preferences.userNodeForPackage(clazz);
		CipherParam cipherParam = new DefaultCipherParam(this.keyStorePwd);
		// 设置密钥库信息
		KeyStoreParam pubStoreParam = new DefaultKeyStoreParam(clazz, this.pubPath, this.pubAlias, this.keyStorePwd,
				null);
		LicenseParam licenseParam = new DefaultLicenseParam(this.onlyKey, pre, pubStoreParam, cipherParam);

		return licenseParam;
	}
}
