/*
 * Combines the o_2 base type with the m_2 interface and adds one public, mutable store field of
 * type p_2.
 */
package app.state4;

import n3.m_2;

import o2.o_2;

import o3.p_2;

public final class ScreenState extends o_2 implements m_2 {
    public p_2 store;
}
