/*
 * Update-check response whose four string properties never read back as null: each getter swaps a
 * null field for an empty string.
 */
package com.dalsaza.whds.entity.response;

/**
 * 检查更新接口返回实体类
 */
public class CheckUpdateResponseEntity extends BaseResponse {

	/**
	 * Fields start null, and setters accept null, which the matching getter later turns into an
	 * empty string.
	 */
	private String versionNo;
	private String upgradeType;
	private String upgradeContent;
	private String appUrl;

	public String getAppUrl() {
		// The empty string is written back, so later reads skip this branch.
		if (appUrl == null) {
			appUrl = "";
		}
		return appUrl;
	}

	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}

	public String getUpgradeContent() {
		if (upgradeContent == null) {
			upgradeContent = "";
		}
		return upgradeContent;
	}

	public void setUpgradeContent(String upgradeContent) {
		this.upgradeContent = upgradeContent;
	}

	public String getUpgradeType() {
		if (upgradeType == null) {
			upgradeType = "";
		}
		return upgradeType;
	}

	public void setUpgradeType(String upgradeType) {
		this.upgradeType = upgradeType;
	}

	public String getVersionNo() {
		if (versionNo == null) {
			versionNo = "";
		}
		return versionNo;
	}

	public void setVersionNo(String versionNo) {
		this.versionNo = versionNo;
	}

}
