package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's ad request, which is not rebuilt: it keeps what the stand-in answers
 * with (the code id, the reward's name and amount) and takes the other settings without use.
 */
public class AdSlot {
	String codeId;
	String rewardName;
	int rewardAmount;

	public static class Builder {
		private final AdSlot slot = new AdSlot();

		public Builder setCodeId(String codeId) {
			slot.codeId = codeId;
			return this;
		}

		public Builder setSupportDeepLink(boolean supportDeepLink) {
			return this;
		}

		public Builder setImageAcceptedSize(int width, int height) {
			return this;
		}

		public Builder setOrientation(int orientation) {
			return this;
		}

		public Builder setRewardName(String rewardName) {
			slot.rewardName = rewardName;
			return this;
		}

		public Builder setRewardAmount(int rewardAmount) {
			slot.rewardAmount = rewardAmount;
			return this;
		}

		public Builder setUserID(String userId) {
			return this;
		}

		public Builder setMediaExtra(String mediaExtra) {
			return this;
		}

		public AdSlot build() {
			return slot;
		}
	}
}
