// Stand-in for the Pangle SDK's constants: the show scene the loader names.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    /**
     * Pangle's own RitScenes has many more values.
     */
    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
