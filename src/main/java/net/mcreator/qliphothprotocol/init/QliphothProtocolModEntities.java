/*
 * Registers every entity type of the mod in one DeferredRegister under "qliphoth_protocol" and
 * supplies attributes for the mob types. Each field goes through register, which keeps the builder
 * and builds it with m_20712_ only when the register fires. registerAttributes listens on the mod
 * event bus and pairs each mob type with its class's createAttributes builder. The five MISC
 * projectile types get no attributes.
 */
package net.mcreator.qliphothprotocol.init;

import net.mcreator.qliphothprotocol.entity.AtelierLogicAmmoEntity;
import net.mcreator.qliphothprotocol.entity.CassianIntroEntity;
import net.mcreator.qliphothprotocol.entity.DialogueDummyEntity;
import net.mcreator.qliphothprotocol.entity.DummyEntity;
import net.mcreator.qliphothprotocol.entity.DummyThreeEntity;
import net.mcreator.qliphothprotocol.entity.DummyTwoEntity;
import net.mcreator.qliphothprotocol.entity.FlameBulletProjEntity;
import net.mcreator.qliphothprotocol.entity.FrostBulletProjEntity;
import net.mcreator.qliphothprotocol.entity.MalachiCensorEntity;
import net.mcreator.qliphothprotocol.entity.MindscapeDummyEntity;
import net.mcreator.qliphothprotocol.entity.NormalBulletEntity;
import net.mcreator.qliphothprotocol.entity.UmbrellaProjEntity;
import net.mcreator.qliphothprotocol.entity.XionGuideEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class QliphothProtocolModEntities {
	/**
	 * Must stay declared above the RegistryObject fields: static fields initialise in source
	 * order, and each of them calls REGISTRY.register through register, which would meet a null
	 * REGISTRY if this line came later.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "qliphoth_protocol");
	/**
	 * Mob types (CREATURE, plus MONSTER for MALACHI_CENSOR) share one template: velocity updates
	 * on, tracking range 64, update interval 3, and 0.6f by 1.8f passed to m_20699_.
	 */
	public static final RegistryObject<EntityType<DummyEntity>> DUMMY = register("dummy",
			EntityType.Builder.<DummyEntity>m_20704_(DummyEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).m_20699_(0.6f, 1.8f));
	/**
	 * DUMMY_TWO and DUMMY_THREE differ from DUMMY only in the class constructed and the registry
	 * name.
	 */
	public static final RegistryObject<EntityType<DummyTwoEntity>> DUMMY_TWO = register("dummy_two",
			EntityType.Builder.<DummyTwoEntity>m_20704_(DummyTwoEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<DummyThreeEntity>> DUMMY_THREE = register("dummy_three",
			EntityType.Builder.<DummyThreeEntity>m_20704_(DummyThreeEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).m_20699_(0.6f, 1.8f));
	/**
	 * Projectile types use MISC, update interval 1 rather than 3, and 0.25f by 0.25f for m_20699_;
	 * tracking range and velocity updates match the mobs.
	 */
	public static final RegistryObject<EntityType<NormalBulletEntity>> NORMAL_BULLET = register("normal_bullet",
			EntityType.Builder.<NormalBulletEntity>m_20704_(NormalBulletEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.25f, 0.25f));
	public static final RegistryObject<EntityType<FlameBulletProjEntity>> FLAME_BULLET_PROJ = register("flame_bullet_proj",
			EntityType.Builder.<FlameBulletProjEntity>m_20704_(FlameBulletProjEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.25f, 0.25f));
	public static final RegistryObject<EntityType<FrostBulletProjEntity>> FROST_BULLET_PROJ = register("frost_bullet_proj",
			EntityType.Builder.<FrostBulletProjEntity>m_20704_(FrostBulletProjEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.25f, 0.25f));
	public static final RegistryObject<EntityType<MindscapeDummyEntity>> MINDSCAPE_DUMMY = register("mindscape_dummy",
			EntityType.Builder.<MindscapeDummyEntity>m_20704_(MindscapeDummyEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<DialogueDummyEntity>> DIALOGUE_DUMMY = register("dialogue_dummy",
			EntityType.Builder.<DialogueDummyEntity>m_20704_(DialogueDummyEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<CassianIntroEntity>> CASSIAN_INTRO = register("cassian_intro",
			EntityType.Builder.<CassianIntroEntity>m_20704_(CassianIntroEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<AtelierLogicAmmoEntity>> ATELIER_LOGIC_AMMO = register("atelier_logic_ammo",
			EntityType.Builder.<AtelierLogicAmmoEntity>m_20704_(AtelierLogicAmmoEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.25f, 0.25f));
	public static final RegistryObject<EntityType<UmbrellaProjEntity>> UMBRELLA_PROJ = register("umbrella_proj",
			EntityType.Builder.<UmbrellaProjEntity>m_20704_(UmbrellaProjEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.25f, 0.25f));
	public static final RegistryObject<EntityType<XionGuideEntity>> XION_GUIDE = register("xion_guide",
			EntityType.Builder.<XionGuideEntity>m_20704_(XionGuideEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).m_20699_(0.6f, 1.8f));
	/**
	 * The one MONSTER-category type; its other builder settings are identical to the CREATURE
	 * mobs.
	 */
	public static final RegistryObject<EntityType<MalachiCensorEntity>> MALACHI_CENSOR = register("malachi_censor",
			EntityType.Builder.<MalachiCensorEntity>m_20704_(MalachiCensorEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).m_20699_(0.6f, 1.8f));

	/**
	 * The builder is captured and only built inside the supplier, so m_20712_ runs at registration
	 * time with the same string that becomes the registry key.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> (EntityType<T>) entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Each put pairs a registered type with the finished supplier from m_22265_. DUMMY,
		// DUMMY_TWO, DUMMY_THREE and MINDSCAPE_DUMMY get 100 for f_22276_, XION_GUIDE gets 20 and
		// MALACHI_CENSOR 40.
		event.put(DUMMY.get(), DummyEntity.createAttributes().m_22265_());
		event.put(DUMMY_TWO.get(), DummyTwoEntity.createAttributes().m_22265_());
		event.put(DUMMY_THREE.get(), DummyThreeEntity.createAttributes().m_22265_());
		event.put(MINDSCAPE_DUMMY.get(), MindscapeDummyEntity.createAttributes().m_22265_());
		event.put(DIALOGUE_DUMMY.get(), DialogueDummyEntity.createAttributes().m_22265_());
		event.put(CASSIAN_INTRO.get(), CassianIntroEntity.createAttributes().m_22265_());
		event.put(XION_GUIDE.get(), XionGuideEntity.createAttributes().m_22265_());
		// Each of the eight CREATURE or MONSTER types registered above appears here exactly once,
		// and none of the MISC projectile types do.
		event.put(MALACHI_CENSOR.get(), MalachiCensorEntity.createAttributes().m_22265_());
	}
}
