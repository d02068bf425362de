// Stand-in for the ad mediation SDK (GroMore, com.bytedance.msdk), which no registry serves: a reward granted by a watched ad.
package com.bytedance.msdk.api.reward

class RewardItem(val rewardVerify: Boolean, val amount: Float, val rewardName: String?)
