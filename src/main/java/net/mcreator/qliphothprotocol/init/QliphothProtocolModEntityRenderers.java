/*
 * Binds client renderers to the mod's entity types and one block entity type when Forge fires the
 * renderer-registration event. Each call reads a RegistryObject with get(), so the handler depends
 * on the entity and block entity registries already holding their entries when this client event
 * fires; a type missing from those registries would fail here rather than at render time.
 */
package net.mcreator.qliphothprotocol.init;

import net.mcreator.qliphothprotocol.block.renderer.CrumblingArmorTileRenderer;
import net.mcreator.qliphothprotocol.client.renderer.AtelierLogicAmmoRenderer;
import net.mcreator.qliphothprotocol.client.renderer.CassianIntroRenderer;
import net.mcreator.qliphothprotocol.client.renderer.DialogueDummyRenderer;
import net.mcreator.qliphothprotocol.client.renderer.DummyRenderer;
import net.mcreator.qliphothprotocol.client.renderer.DummyThreeRenderer;
import net.mcreator.qliphothprotocol.client.renderer.DummyTwoRenderer;
import net.mcreator.qliphothprotocol.client.renderer.FlameBulletProjRenderer;
import net.mcreator.qliphothprotocol.client.renderer.FrostBulletProjRenderer;
import net.mcreator.qliphothprotocol.client.renderer.MalachiCensorRenderer;
import net.mcreator.qliphothprotocol.client.renderer.MindscapeDummyRenderer;
import net.mcreator.qliphothprotocol.client.renderer.NormalBulletRenderer;
import net.mcreator.qliphothprotocol.client.renderer.UmbrellaProjRenderer;
import net.mcreator.qliphothprotocol.client.renderer.XionGuideRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Limited to the client distribution and the mod bus, so a dedicated server never loads these
 * renderer classes.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class QliphothProtocolModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Constructor references act as factories: Forge calls each later with a renderer context,
		// building one renderer per entity type rather than one per entity.
		event.registerEntityRenderer(QliphothProtocolModEntities.DUMMY.get(), DummyRenderer::new);
		event.registerEntityRenderer(QliphothProtocolModEntities.DUMMY_TWO.get(), DummyTwoRenderer::new);
		event.registerEntityRenderer(QliphothProtocolModEntities.DUMMY_THREE.get(), DummyThreeRenderer::new);
		event.registerEntityRenderer(QliphothProtocolModEntities.NORMAL_BULLET.get(), NormalBulletRenderer::new);
		event.registerEntityRenderer(QliphothProtocolModEntities.FLAME_BULLET_PROJ.get(), FlameBulletProjRenderer::new);
		event.registerEntityRenderer(QliphothProtocolModEntities.FROST_BULLET_PROJ.get(), FrostBulletProjRenderer::new);
		event.registerEntityRenderer(QliphothProtocolModEntities.MINDSCAPE_DUMMY.get(),
				MindscapeDummyRenderer::new);
		event.registerEntityRenderer(QliphothProtocolModEntities.DIALOGUE_DUMMY.get(), DialogueDummyRenderer::new);
		event.registerEntityRenderer(QliphothProtocolModEntities.CASSIAN_INTRO.get(), CassianIntroRenderer::new);
		event.registerEntityRenderer(QliphothProtocolModEntities.ATELIER_LOGIC_AMMO.get(), AtelierLogicAmmoRenderer::new);
		event.registerEntityRenderer(QliphothProtocolModEntities.UMBRELLA_PROJ.get(), UmbrellaProjRenderer::new);
		event.registerEntityRenderer(QliphothProtocolModEntities.XION_GUIDE.get(), XionGuideRenderer::new);
		event.registerEntityRenderer(QliphothProtocolModEntities.MALACHI_CENSOR.get(), MalachiCensorRenderer::new);
		// The block entity factory ignores the context it receives and builds a
		// CrumblingArmorTileRenderer with no arguments. Unlike the entity lines above, its type
		// comes from the block entity registry.
		event.registerBlockEntityRenderer(QliphothProtocolModBlockEntities.CRUMBLING_ARMOR.get(), context -> new CrumblingArmorTileRenderer());
	}
}
