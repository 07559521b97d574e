/*
 * Models one task and overrides getItemType from MultiItemEntity, so each task reports an int item
 * type derived from its task type code. Most String getters replace a null field with an empty
 * string and store it back. getTopFlag, getLabelName, getApplyEndFlag, getApprovalReson and
 * getCollectionName skip that step, and getGoodsInfo can also return null. setCollectionType also
 * fills collectionName through setCollectionName, so the display label follows the last type code
 * set. The int, long and boolean fields default to zero or false until set.
 */
package com.dalsaza.whds.entity;

import com.dalsaza.whds.entity.customrecycleviewadapterentity.MultiItemEntity;

/**
 * 任务
 */
public class ArtTask extends MultiItemEntity {
	/**
	 * 商品
	 */
	private ArtSimpleGoodsInfo goodsInfo;
	/**
	 * 加持件数
	 */
	private int partakeNumber;
	/**
	 * 剩余时间
	 */
	private long restTime;
	/**
	 * 单个佣金
	 */
	private String singleCommision;
	/**
	 * 开始时间
	 */
	private long startTime;
	/**
	 * 状态
	 */
	private String status;
	/**
	 * 任务code
	 */
	private String taskCode;
	/**
	 * 任务类型
	 */
	private String taskType;
	/**
	 * 任务描述
	 */
	private String taskDescription;
	/**
	 * 标题
	 */
	private String title;
	/**
	 * 用户头像地址
	 */
	private String userIconUrl;
	/**
	 * 用户名称
	 */
	private String userName;
	/**
	 * 用户状态
	 */
	private String userStatus;
	/**
	 * 商品数量
	 */
	private int productCount;
	/**
	 * 评论收集Code
	 */
	private String collectionType;
	/**
	 * 评论收集Name
	 */
	private String collectionName;
	/**
	 * 是否已经收藏
	 */
	private boolean collectStatus;
	/**
	 * 申请结束标志
	 */
	private String applyEndFlag;
	/**
	 * 采纳标志
	 */
	private int adoptionNumber;
	/**
	 * 置顶标志
	 */
	private String topFlag;
	/**
	 * 标签
	 */
	private String labelName;

	/**
	 * Image address; its getter returns an empty string in place of null and stores it back.
	 */
	private String imageUrl;
	/**
	 * 审核失败原因说明
	 */
	private String approvalReson;
	/**
	 * 联系方式
	 */
	private String telephone;

	/**
	 * Returns the raw field, which stays null until set, because there is no empty-string fallback
	 * here.
	 */
	public String getTopFlag() {
		return topFlag;
	}

	public void setTopFlag(String topFlag) {
		this.topFlag = topFlag;
	}

	public String getLabelName() {
		return labelName;
	}

	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}

	public String getImageUrl() {
		if (imageUrl == null) {
			imageUrl = "";
		}

		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getApplyEndFlag() {
		return applyEndFlag;
	}

	public void setApplyEndFlag(String applyEndFlag) {
		this.applyEndFlag = applyEndFlag;
	}

	public int getAdoptionNumber() {
		return adoptionNumber;
	}

	public void setAdoptionNumber(int adoptionNumber) {
		this.adoptionNumber = adoptionNumber;
	}

	/**
	 * False until set, since the field is a primitive boolean with no initialiser.
	 */
	public boolean isCollectStatus() {
		return collectStatus;
	}

	public void setCollectStatus(boolean collectStatus) {
		this.collectStatus = collectStatus;
	}

	public String getCollectionType() {
		if (collectionType == null) {
			collectionType = "";
		}
		return collectionType;
	}

	/**
	 * Changing the type code also rewrites collectionName. A later direct call to
	 * setCollectionName with a different code leaves the two fields describing different types.
	 */
	public void setCollectionType(String collectionType) {
		this.collectionType = collectionType;
		// Derives the display label from the same code. For example, a null code fails both
		// equality tests and gives the article label.
		setCollectionName(collectionType);
	}

	public String getTaskDescription() {
		if (taskDescription == null) {
			taskDescription = "";
		}
		return taskDescription;
	}

	public void setTaskDescription(String taskDescription) {
		this.taskDescription = taskDescription;
	}

	/**
	 * Returns the stored reference, which may be null; no default goods object is created.
	 */
	public ArtSimpleGoodsInfo getGoodsInfo() {
		return goodsInfo;
	}

	public void setGoodsInfo(ArtSimpleGoodsInfo goodsInfo) {
		this.goodsInfo = goodsInfo;
	}

	public int getPartakeNumber() {
		return partakeNumber;
	}

	public void setPartakeNumber(int partakeNumber) {
		this.partakeNumber = partakeNumber;
	}

	public long getRestTime() {
		return restTime;
	}

	public void setRestTime(long restTime) {
		this.restTime = restTime;
	}

	public String getSingleCommision() {
		if (singleCommision == null) {
			singleCommision = "";
		}
		return singleCommision;
	}

	public void setSingleCommision(String singleCommision) {
		this.singleCommision = singleCommision;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public String getStatus() {
		if (status == null) {
			status = "";
		}
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTaskCode() {
		if (taskCode == null) {
			taskCode = "";
		}
		return taskCode;
	}

	public void setTaskCode(String taskCode) {
		this.taskCode = taskCode;
	}

	public String getTaskType() {
		if (taskType == null) {
			taskType = "";
		}
		return taskType;
	}

	public void setTaskType(String taskType) {
		this.taskType = taskType;
	}

	public String getTitle() {
		if (title == null) {
			title = "";
		}
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUserIconUrl() {
		if (userIconUrl == null) {
			userIconUrl = "";
		}
		return userIconUrl;
	}

	public void setUserIconUrl(String userIconUrl) {
		this.userIconUrl = userIconUrl;
	}

	public String getUserName() {
		if (userName == null) {
			userName = "";
		}
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserStatus() {
		if (userStatus == null) {
			userStatus = "";
		}
		return userStatus;
	}

	public void setUserStatus(String userStatus) {
		this.userStatus = userStatus;
	}

	public int getProductCount() {
		return productCount;
	}

	public void setProductCount(int productCount) {
		this.productCount = productCount;
	}

	/**
	 * Null until setCollectionType or setCollectionName runs, and unlike most String getters here
	 * it has no empty-string fallback.
	 */
	public String getCollectionName() {
		return collectionName;
	}

	/**
	 * 默认文章
	 * 
	 * @param type
	 *            the collection type code
	 */
	public void setCollectionName(String type) {
		// Calls equals on the literal, so a null type is allowed and simply fails both tests. One
		// code gives the picture label and another gives the video label. Any other value, null
		// included, gives the article label, so this field is never left null once this method
		// runs.
		if ("dzsd4029100100220003".equals(type)) {
			this.collectionName = "加持形式：图片";
		} else if ("dzsd4029100100220002".equals(type)) {
			this.collectionName = "加持形式：视频";
		} else {
			this.collectionName = "加持形式：文章";
		}
	}

	/**
	 * @return the approvalReson
	 */
	public String getApprovalReson() {
		return approvalReson;
	}

	/**
	 * @param approvalReson
	 *            the approvalReson to set
	 */
	public void setApprovalReson(String approvalReson) {
		this.approvalReson = approvalReson;
	}

	/**
	 * @return the telephone
	 */
	public String getTelephone() {
		if (telephone == null) {
			telephone = "";
		}
		return telephone;
	}

	/**
	 * @param telephone
	 *            the telephone to set
	 */
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	@Override
	public int getItemType() {
		// Reads the raw taskType field rather than getTaskType, which is still safe for null
		// because equals is called on the literal. For example, a null or unmatched taskType gives
		// 0, and only the one code gives 1.
		return "dzsd4029100100230002".equals(taskType) ? 1 : 0;

	}
}
