package fme;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/* Jobs 1 and 2: the program starts with the form's pages and goes from page to page. */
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
	public void escolherUmaPaginaMostraA()
	{
		fmeMain.frame.lista.setSelectedIndex(6);
		assertEquals("LocInter", fmeFrame.Paginas.getTag());
		assertSame(Arranque.pagina("LocInter"), fmeMain.frame.vista.getViewport().getView());
		assertEquals("7", _lib.get_pagina(fmeFrame.Paginas.getCaption()));
	}
}
