/*
 * Re-applies stat upgrades after a player respawns, reading the fortitude and justice levels from
 * the mod's player capability. Each level from 2 to 6 maps to a fixed health bonus or speed bonus.
 * Each stat's modifier is keyed by one fixed UUID. For each stat the code removes the modifier
 * under that UUID and adds a new one, so repeated calls replace rather than stack. The event
 * handler and the public execute both funnel into the private execute, which works the same with
 * or without an event.
 */
package net.mcreator.qliphothprotocol.procedures;

import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registration on the Forge event bus makes onPlayerRespawned run for each player respawn event.
 */
@Mod.EventBusSubscriber
public class OnPlayerRespawnReapplyStatsProcedure {
	@SubscribeEvent
	public static void onPlayerRespawned(PlayerEvent.PlayerRespawnEvent event) {
		execute(event, event.getEntity());
	}

	/**
	 * Entry point for callers outside the event system; it passes a null event, which the private
	 * execute never reads, so the result matches a respawn.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	/**
	 * Only levels 2 through 6 change anything; a level of 0, 1 or above 6 skips that stat's whole
	 * chain, so an existing modifier under its UUID stays as it was rather than being removed.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		double local_health_bonus = 0;
		double local_speed_bonus = 0;
		// Each branch re-reads the capability; if the entity lacks it, orElse yields a fresh
		// PlayerVariables, so the level comes from that object's defaults instead of stored data.
		if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables()))
				.player_fortitude_level == 2) {
			// Fortitude grows by 4 per level: level 2 gives 4, level 3 gives 8, up to 20 at level
			// 6, which is 4 × (level − 1).
			local_health_bonus = 4;
			if (entity instanceof LivingEntity _livingEntity) {
				// The attribute may be absent on this entity, in which case the null check skips
				// the change.
				AttributeInstance _healthAttribute = _livingEntity.m_21051_(Attributes.f_22276_);
				if (_healthAttribute != null) {
					// The same UUID string appears in every fortitude branch; changing it in only
					// one branch would leave old modifiers under the other UUID that the remove
					// step no longer clears.
					UUID fortitudeUUID = UUID.fromString("F04717DE-1234-4567-89AB-CDEF01234567");
					// Removing by UUID before adding keeps a single fortitude modifier, so calling
					// this twice at level 3 still totals +8, not +16.
					_healthAttribute.m_22120_(fortitudeUUID);
					if (local_health_bonus > 0) {
						// ADDITION adds the amount straight onto the base value before any
						// multiplying modifiers are applied.
						_healthAttribute.m_22125_(new AttributeModifier(fortitudeUUID, "Fortitude_Upgrade", local_health_bonus, AttributeModifier.Operation.ADDITION));
					}
				}
			}
		} else if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables()))
				.player_fortitude_level == 3) {
			local_health_bonus = 8;
			if (entity instanceof LivingEntity _livingEntity) {
				AttributeInstance _healthAttribute = _livingEntity.m_21051_(Attributes.f_22276_);
				if (_healthAttribute != null) {
					UUID fortitudeUUID = UUID.fromString("F04717DE-1234-4567-89AB-CDEF01234567");
					_healthAttribute.m_22120_(fortitudeUUID);
					if (local_health_bonus > 0) {
						_healthAttribute.m_22125_(new AttributeModifier(fortitudeUUID, "Fortitude_Upgrade", local_health_bonus, AttributeModifier.Operation.ADDITION));
					}
				}
			}
		} else if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables()))
				.player_fortitude_level == 4) {
			local_health_bonus = 12;
			if (entity instanceof LivingEntity _livingEntity) {
				AttributeInstance _healthAttribute = _livingEntity.m_21051_(Attributes.f_22276_);
				if (_healthAttribute != null) {
					UUID fortitudeUUID = UUID.fromString("F04717DE-1234-4567-89AB-CDEF01234567");
					_healthAttribute.m_22120_(fortitudeUUID);
					if (local_health_bonus > 0) {
						_healthAttribute.m_22125_(new AttributeModifier(fortitudeUUID, "Fortitude_Upgrade", local_health_bonus, AttributeModifier.Operation.ADDITION));
					}
				}
			}
		} else if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables()))
				.player_fortitude_level == 5) {
			local_health_bonus = 16;
			if (entity instanceof LivingEntity _livingEntity) {
				AttributeInstance _healthAttribute = _livingEntity.m_21051_(Attributes.f_22276_);
				if (_healthAttribute != null) {
					UUID fortitudeUUID = UUID.fromString("F04717DE-1234-4567-89AB-CDEF01234567");
					_healthAttribute.m_22120_(fortitudeUUID);
					if (local_health_bonus > 0) {
						_healthAttribute.m_22125_(new AttributeModifier(fortitudeUUID, "Fortitude_Upgrade", local_health_bonus, AttributeModifier.Operation.ADDITION));
					}
				}
			}
		} else if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables()))
				.player_fortitude_level == 6) {
			// Level 6 is the highest level handled; the body matches the level 2 branch except for
			// the amount.
			local_health_bonus = 20;
			if (entity instanceof LivingEntity _livingEntity) {
				AttributeInstance _healthAttribute = _livingEntity.m_21051_(Attributes.f_22276_);
				if (_healthAttribute != null) {
					UUID fortitudeUUID = UUID.fromString("F04717DE-1234-4567-89AB-CDEF01234567");
					_healthAttribute.m_22120_(fortitudeUUID);
					if (local_health_bonus > 0) {
						_healthAttribute.m_22125_(new AttributeModifier(fortitudeUUID, "Fortitude_Upgrade", local_health_bonus, AttributeModifier.Operation.ADDITION));
					}
				}
			}
		}
		// Justice is checked independently of fortitude, so both modifiers can be applied in one
		// call.
		if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables()))
				.player_justice_level == 2) {
			// Speed steps are uneven: 0.003, 0.006, 0.01, 0.015 and 0.02 for levels 2 to 6, so no
			// simple formula replaces the table.
			local_speed_bonus = 0.003;
			if (entity instanceof LivingEntity _livingEntity) {
				AttributeInstance _movementSpeedAttribute = _livingEntity.m_21051_(Attributes.f_22279_);
				if (_movementSpeedAttribute != null) {
					// Justice uses its own fixed UUID, separate from fortitude's, so removing one
					// modifier never touches the other.
					UUID justiceUUID = UUID.fromString("A0571C3E-1234-4567-89AB-CDEF01234567");
					// Same remove-then-add step as fortitude: level 4 applied twice still adds
					// 0.01 only once.
					_movementSpeedAttribute.m_22120_(justiceUUID);
					if (local_speed_bonus > 0) {
						_movementSpeedAttribute.m_22125_(new AttributeModifier(justiceUUID, "Justice_Upgrade", local_speed_bonus, AttributeModifier.Operation.ADDITION));
					}
				}
			}
		} else if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables()))
				.player_justice_level == 3) {
			local_speed_bonus = 0.006;
			if (entity instanceof LivingEntity _livingEntity) {
				AttributeInstance _movementSpeedAttribute = _livingEntity.m_21051_(Attributes.f_22279_);
				if (_movementSpeedAttribute != null) {
					UUID justiceUUID = UUID.fromString("A0571C3E-1234-4567-89AB-CDEF01234567");
					_movementSpeedAttribute.m_22120_(justiceUUID);
					if (local_speed_bonus > 0) {
						_movementSpeedAttribute.m_22125_(new AttributeModifier(justiceUUID, "Justice_Upgrade", local_speed_bonus, AttributeModifier.Operation.ADDITION));
					}
				}
			}
		} else if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables()))
				.player_justice_level == 4) {
			local_speed_bonus = 0.01;
			if (entity instanceof LivingEntity _livingEntity) {
				AttributeInstance _movementSpeedAttribute = _livingEntity.m_21051_(Attributes.f_22279_);
				if (_movementSpeedAttribute != null) {
					UUID justiceUUID = UUID.fromString("A0571C3E-1234-4567-89AB-CDEF01234567");
					_movementSpeedAttribute.m_22120_(justiceUUID);
					if (local_speed_bonus > 0) {
						_movementSpeedAttribute.m_22125_(new AttributeModifier(justiceUUID, "Justice_Upgrade", local_speed_bonus, AttributeModifier.Operation.ADDITION));
					}
				}
			}
		} else if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables()))
				.player_justice_level == 5) {
			local_speed_bonus = 0.015;
			if (entity instanceof LivingEntity _livingEntity) {
				AttributeInstance _movementSpeedAttribute = _livingEntity.m_21051_(Attributes.f_22279_);
				if (_movementSpeedAttribute != null) {
					UUID justiceUUID = UUID.fromString("A0571C3E-1234-4567-89AB-CDEF01234567");
					_movementSpeedAttribute.m_22120_(justiceUUID);
					if (local_speed_bonus > 0) {
						_movementSpeedAttribute.m_22125_(new AttributeModifier(justiceUUID, "Justice_Upgrade", local_speed_bonus, AttributeModifier.Operation.ADDITION));
					}
				}
			}
		} else if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables()))
				.player_justice_level == 6) {
			// Level 6 gives the largest speed addition, 0.02; any higher level falls through with
			// no change.
			local_speed_bonus = 0.02;
			if (entity instanceof LivingEntity _livingEntity) {
				AttributeInstance _movementSpeedAttribute = _livingEntity.m_21051_(Attributes.f_22279_);
				if (_movementSpeedAttribute != null) {
					UUID justiceUUID = UUID.fromString("A0571C3E-1234-4567-89AB-CDEF01234567");
					_movementSpeedAttribute.m_22120_(justiceUUID);
					if (local_speed_bonus > 0) {
						_movementSpeedAttribute.m_22125_(new AttributeModifier(justiceUUID, "Justice_Upgrade", local_speed_bonus, AttributeModifier.Operation.ADDITION));
					}
				}
			}
		}
	}
}
