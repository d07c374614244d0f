// Stand-in for the launcher's Mixin service bootstrap: names the stand-in service.
package standin.mixin;

import org.spongepowered.asm.service.IMixinServiceBootstrap;

public class StandinServiceBootstrap implements IMixinServiceBootstrap {
	@Override
	public String getName() {
		return "Standin";
	}

	@Override
	public String getServiceClassName() {
		return StandinMixinService.class.getName();
	}

	@Override
	public void bootstrap() {
	}
}
