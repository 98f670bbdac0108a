// Stand-in for Blaze3D's DefaultVertexFormat: the vertex layouts the game names.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
	/** NEW_ENTITY */
	public static final VertexFormat f_85812_ = new VertexFormat();
	/** POSITION_TEX */
	public static final VertexFormat f_85817_ = new VertexFormat();
	/** POSITION_COLOR */
	public static final VertexFormat f_85815_ = new VertexFormat();
}
