package net.mcreator.qliphothprotocol.block.entity;

import net.mcreator.qliphothprotocol.zone.ZoneManager;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * BlockEntity маркера зоны. Хранит идентификатор зоны, номер пары
 * и флаг, является ли этот маркер Corner A или Corner B.
 *
 * При применении конфига через {@link #applyConfig}:
 *  - вызывает {@link ZoneManager#onMarkerUpdated(ZoneMarkerBlockEntity, String)}
 *    с предыдущим zoneId, чтобы удалить маркер из старого набора, если тот изменился.
 */
public class ZoneMarkerBlockEntity extends BlockEntity {

	/** Идентификатор зоны. Пусто = маркер не участвует ни в одной зоне (inert). */
	private String zoneId = "";

	/** Номер пары — 1 по умолчанию. */
	private int pairId = 1;

	/** true = Corner A. false = Corner B. */
	private boolean isCornerA = true;

	/**
	 * ZONE_MARKER_BE must already be registered before any instance is created.
	 */
	public ZoneMarkerBlockEntity(BlockPos pos, BlockState state) {
		super(ZoneMarkerRegistry.ZONE_MARKER_BE, pos, state);
	}

	// --------------------------------------------------------------------------------------------
	// Getters / setters
	// --------------------------------------------------------------------------------------------

	public String getZoneId() {
		return zoneId;
	}

	/**
	 * Setters save and sync but do not notify ZoneManager. Use applyConfig when zoneId changes, so
	 * the zone index follows it.
	 */
	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
		this.m_6596_();
		syncToClient();
	}

	public int getPairId() {
		return pairId;
	}

	public void setPairId(int pairId) {
		this.pairId = pairId;
		this.m_6596_();
		syncToClient();
	}

	public boolean isCornerA() {
		return isCornerA;
	}

	public void setCornerA(boolean cornerA) {
		this.isCornerA = cornerA;
		this.m_6596_();
		syncToClient();
	}

	// --------------------------------------------------------------------------------------------
	// Сериализация
	// --------------------------------------------------------------------------------------------

	@Override
	protected void m_183515_(CompoundTag tag) {
		super.m_183515_(tag);
		tag.m_128359_("zoneId", zoneId);
		tag.m_128405_("pairId", pairId);
		tag.m_128379_("isCornerA", isCornerA);
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);
		// Missing keys read as "", 0 and false, so an old tag gives an inert marker with pairId 0,
		// not 1.
		this.zoneId = tag.m_128461_("zoneId");
		this.pairId = tag.m_128451_("pairId");
		this.isCornerA = tag.m_128471_("isCornerA");
	}

	// --------------------------------------------------------------------------------------------
	// Lifecycle — встраивание удаления/создания маркера в ZoneManager
	// --------------------------------------------------------------------------------------------

	/** Вызывается когда BE загружена в мир (чанк подгружен, маркер поставлен, etc). */
	@Override
	public void onLoad() {
		super.onLoad();
		// Markers with an empty zoneId are never registered. Removal and the client update tag use
		// the same check.
		if (this.f_58857_ != null && !this.zoneId.isEmpty()) {
			ZoneManager.get(this.f_58857_).registerMarker(this);
			// DEBUG: показываем когда и где зарегистрирован маркер
			System.out.println("[ZoneMarker] onLoad - side: " +
				(this.f_58857_.m_5776_() ? "CLIENT" : "SERVER") +
				" zone: " + this.zoneId + " at " + this.m_58899_());
		}
	}

	/** Вызывается когда BE уходит из мира (разрушение блока, чанк выгружается). */
	@Override
	public void m_7651_() {
		if (this.f_58857_ != null && !this.zoneId.isEmpty()) {
			ZoneManager.get(this.f_58857_).unregisterMarker(this);
		}
		// Unregisters under the current zoneId before the base removal runs.
		super.m_7651_();
	}

	// --------------------------------------------------------------------------------------------
	// Клиентская синхронизация — чтобы клиент видел актуальные данные
	// --------------------------------------------------------------------------------------------

	@Override
	public void handleUpdateTag(CompoundTag tag) {
		super.handleUpdateTag(tag);
		// На клиенте читаем то что прислал сервер — BE уже загрузила tag через
		// default handleUpdateTag, достаточно перерегистрировать запись.
		if (this.f_58857_ != null && this.f_58857_.m_5776_() && !this.zoneId.isEmpty()) {
			// The update tag arrives when the chunk loads on the client. Registering here puts the
			// client copy into the client-side index.
			ZoneManager.get(this.f_58857_).registerMarker(this);
		}
	}

	@Override
	public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) {
		// Captured before super reads the packet, so ZoneManager can drop the marker from its old
		// zone.
		String oldZoneId = this.zoneId;
		super.onDataPacket(connection, packet);
		// Клиент получил обновлённый tag — обновляем индекс зон.
		if (this.f_58857_ != null && this.f_58857_.m_5776_() && (!this.zoneId.isEmpty() || !oldZoneId.isEmpty())) {
			ZoneManager.get(this.f_58857_).onMarkerUpdated(this, oldZoneId);
		}
	}

	// --------------------------------------------------------------------------------------------
	// Публичные API для GUI
	// --------------------------------------------------------------------------------------------

	/**
	 * Применяет новый конфиг. Обновляет поля, уведомляет ZoneManager об изменении.
	 */
	public void applyConfig(String newZoneId, int newPairId, boolean newIsCornerA) {
		// Old id kept before overwriting, so ZoneManager can move the marker out of the old zone
		// set.
		String oldZoneId = this.zoneId;
		this.zoneId = newZoneId;
		this.pairId = newPairId;
		this.isCornerA = newIsCornerA;
		this.m_6596_();
		syncToClient();
		if (this.f_58857_ != null) {
			// Runs on both sides, also when the new zoneId is empty.
			ZoneManager.get(this.f_58857_).onMarkerUpdated(this, oldZoneId);
		}
	}

	// --------------------------------------------------------------------------------------------
	// Вспомогательное
	// --------------------------------------------------------------------------------------------

	/** Синхронизирует изменения NBT на всех подключённых клиентах. */
	private void syncToClient() {
		// Only the server sends. Old and new state are the same, so flag 3 just re-sends the block
		// to clients, which delivers the data packet below.
		if (this.f_58857_ != null && !this.f_58857_.m_5776_()) {
			this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
		}
	}

	@Override
	public Packet<ClientGamePacketListener> m_58483_() {
		// This packet carries the tag from m_5995_.
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	@Override
	public CompoundTag m_5995_() {
		// The full saved tag is used, so clients get zoneId, pairId and isCornerA together.
		return this.m_187482_();
	}
}
