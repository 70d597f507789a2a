// Stand-in for the ad SDK's public ad container under its long name.
package com.polestar.core.adcore.core;

public interface DspListener extends p {
}
