/*
 * Registers the layer definition of each of thirteen client models so that renderers can later
 * bake them by location. The class runs only on the physical client and listens on the mod bus,
 * where Forge fires the layer-definition event during client startup. Each entry pairs a model's
 * LAYER_LOCATION with a supplier that builds that model's geometry.
 */
package net.mcreator.qliphothprotocol.init;

import net.mcreator.qliphothprotocol.client.model.ModelBullet;
import net.mcreator.qliphothprotocol.client.model.ModelDaredevilArmor;
import net.mcreator.qliphothprotocol.client.model.ModelDecoy;
import net.mcreator.qliphothprotocol.client.model.ModelFragmentArmor;
import net.mcreator.qliphothprotocol.client.model.ModelFullArmorModel;
import net.mcreator.qliphothprotocol.client.model.ModelJudgementBlindfoldModel;
import net.mcreator.qliphothprotocol.client.model.ModelMalachi_Censor;
import net.mcreator.qliphothprotocol.client.model.ModelPhilipPage;
import net.mcreator.qliphothprotocol.client.model.ModelRegretArmor;
import net.mcreator.qliphothprotocol.client.model.ModelSunshowerUmbrella;
import net.mcreator.qliphothprotocol.client.model.ModelThumbCoat;
import net.mcreator.qliphothprotocol.client.model.ModelWristArmor;
import net.mcreator.qliphothprotocol.client.model.Modelpunishing_necklace;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Limiting this to Dist.CLIENT keeps the class, and the client-only model classes it refers to,
 * from being loaded on a dedicated server.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class QliphothProtocolModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// The method references are passed as suppliers, so createBodyLayer does not run here but
		// later, when the event's collected definitions are built. A renderer asking for a
		// location that is missing from this list cannot bake that model, so every new model class
		// needs its own line here.
		event.registerLayerDefinition(ModelFullArmorModel.LAYER_LOCATION, ModelFullArmorModel::createBodyLayer);
		event.registerLayerDefinition(ModelPhilipPage.LAYER_LOCATION, ModelPhilipPage::createBodyLayer);
		event.registerLayerDefinition(ModelDaredevilArmor.LAYER_LOCATION, ModelDaredevilArmor::createBodyLayer);
		event.registerLayerDefinition(ModelDecoy.LAYER_LOCATION, ModelDecoy::createBodyLayer);
		event.registerLayerDefinition(ModelWristArmor.LAYER_LOCATION, ModelWristArmor::createBodyLayer);
		event.registerLayerDefinition(ModelSunshowerUmbrella.LAYER_LOCATION, ModelSunshowerUmbrella::createBodyLayer);
		event.registerLayerDefinition(ModelFragmentArmor.LAYER_LOCATION, ModelFragmentArmor::createBodyLayer);
		event.registerLayerDefinition(ModelJudgementBlindfoldModel.LAYER_LOCATION, ModelJudgementBlindfoldModel::createBodyLayer);
		event.registerLayerDefinition(ModelBullet.LAYER_LOCATION, ModelBullet::createBodyLayer);
		event.registerLayerDefinition(ModelThumbCoat.LAYER_LOCATION, ModelThumbCoat::createBodyLayer);
		event.registerLayerDefinition(ModelMalachi_Censor.LAYER_LOCATION, ModelMalachi_Censor::createBodyLayer);
		event.registerLayerDefinition(Modelpunishing_necklace.LAYER_LOCATION, Modelpunishing_necklace::createBodyLayer);
		event.registerLayerDefinition(ModelRegretArmor.LAYER_LOCATION, ModelRegretArmor::createBodyLayer);
	}
}
