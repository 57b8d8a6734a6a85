/*
 * Checks that startup loads the form's page set with the first page shown, that a reconfig with no
 * data reproduces the startup state of the LocInter page, and that choosing a list entry shows its
 * page. Each test first runs Arranque.iniciar, which starts the program once per JVM and clears
 * the form.
 */
package fme;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/* The program starts with the form's pages and goes from page to page. */
public class ArranqueTest
{
	@Before
	public void antes() throws Exception
	{
		Arranque.iniciar();
	}

	@Test
	public void arrancaComAsPaginasDoFormulario()
	{
		assertEquals(13, fmeFrame.Load.size());
		assertEquals("IdPromotor", fmeFrame.Paginas.getTag());
		assertTrue(Arranque.pagina("IdPromotor") instanceof Frame_IdPromotor);
		assertNull(Arranque.pagina("Rentab"));
		assertTrue(CBData.Promotor.started);
		assertTrue(CBData.LocalInv.started);
		assertFalse(CBData.Grupo.started);
	}

	@Test
	public void arrancaComAPagina7ComoDepoisDeNovo()
	{
		// O arranque, como em fmeMain.iniciar: as páginas carregam-se antes de haver dados.
		CBData.Operacao = null;
		// With no data and no loaded configuration, reconfig takes the first-load path, as it does
		// at startup.
		fmeMain.frame.data = null;
		fmeMain.frame.config = new String[] {null, null};
		fmeMain.frame.reconfig(new String[] {"cfg-florestas.xml", "fme-florestas.xml"});
		Frame_LocInter pag = (Frame_LocInter) Arranque.pagina("LocInter");
		assertFalse(javax.swing.SwingUtilities.getAncestorOfClass(javax.swing.JPanel.class, pag.getJTable_localInter()).isVisible());
		assertFalse(Arranque.texto(pag.validar_pg()).contains("Lista vazia"));
	}

	@Test
	public void escolherUmaPaginaMostraA()
	{
		// Index 6 is the seventh entry, so its caption carries page number "7".
		fmeMain.frame.lista.setSelectedIndex(6);
		assertEquals("LocInter", fmeFrame.Paginas.getTag());
		assertSame(Arranque.pagina("LocInter"), fmeMain.frame.vista.getViewport().getView());
		assertEquals("7", _lib.get_pagina(fmeFrame.Paginas.getCaption()));
	}
}
