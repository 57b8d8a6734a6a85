package fme;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

/* The page shown printed over as many sheets as it needs, with its tables in full, its header and footer. */
public class ImprimirTest
{
	static final PageFormat PF = new PageFormat();

	@Before
	public void antes() throws Exception
	{
		Arranque.iniciar();
	}

	@Test
	public void paginaEmVariasFolhasComATabelaInteira() throws Exception
	{
		Frame_LocInter pag = (Frame_LocInter) Arranque.pagina("LocInter");
		boolean janela = !fmeMain.frame.isDisplayable();
		((Frame_Operacao) Arranque.pagina("Operacao")).getJCheckBox_Mcin().doClick();	// shows the cinegética table
		try {
			// Laid out as on the screen.
			if (janela) fmeMain.frame.addNotify();
			fmeMain.frame.select_page("LocInter");
			CBData.Promotor.getByName("nome").setStringValue("Promotor Teste");
			assertEquals(1, imprimir(pag).size());

			while (CBData.cinegetic.dados.size() < 100) CBData.cinegetic.on_add_row();
			Vector<BufferedImage> folhas = imprimir(pag);
			assertEquals(2, folhas.size());
			for (BufferedImage f : folhas)
			{
				assertTrue("cabeçalho", tinta(f, 0, 24) > 0);
				assertTrue("rodapé", tinta(f, (int) PF.getImageableHeight() - 24, (int) PF.getImageableHeight()) > 0);
				assertTrue("corpo", tinta(f, 24, (int) PF.getImageableHeight() - 24) > 0);
			}
			// Scaled to the paper's width: the table printed in full reaches past 3/4 of it.
			assertTrue(direita(folhas.firstElement()) > 0.75 * PF.getImageableWidth());
		} finally {
			if (janela) fmeMain.frame.dispose();
		}
	}

	// The sheets of the shown page, with the job set up as Frame_LocInter.print_page does (without its print dialog).
	private static Vector<BufferedImage> imprimir(Frame_LocInter pag)
	{
		fmeMain.frame.validate();
		String caption = fmeFrame.Paginas.getCaption();
		CHPrint h = new CHPrint(pag);
		h.start();
		h.dx_expand = pag.getJTable_instal().getWidth() - pag.getJScrollPane_cogus().getWidth();
		h.scaleToWidth((int) (1.05 * (pag.getJScrollPane_cogus().getParent().getWidth() + h.dx_expand)));
		h.margem_x = 20;
		h.margem_y = 50;
		h.header = _lib.get_titulo(caption);
		h.footer_medida = "Formulário PRODER";
		h.footer_pag = _lib.get_pagina(caption);
		h.footer_promotor = CBData.Promotor.getByName("nome").v;
		pag.print_handler = h;

		Vector<BufferedImage> folhas = new Vector<BufferedImage>();
		for (int i = 0; i < 10; i++)
		{
			BufferedImage img = new BufferedImage((int) PF.getWidth(), (int) PF.getHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, img.getWidth(), img.getHeight());
			g.setColor(Color.BLACK);
			int r = pag.print(g, PF, i);
			g.dispose();
			if (r == Printable.NO_SUCH_PAGE) return folhas;
			assertEquals(Printable.PAGE_EXISTS, r);
			folhas.add(img);
		}
		fail("a impressão não acaba");
		return null;
	}

	// Non-white pixels of the imageable area between y0 and y1 (relative to it).
	private static int tinta(BufferedImage f, int y0, int y1)
	{
		int n = 0;
		for (int y = y0; y < y1; y++)
			for (int x = 0; x < (int) PF.getImageableWidth(); x++)
				if (f.getRGB((int) PF.getImageableX() + x, (int) PF.getImageableY() + y) != Color.WHITE.getRGB()) n++;
		return n;
	}

	// The rightmost non-white column of the body, relative to the imageable area.
	private static int direita(BufferedImage f)
	{
		for (int x = (int) PF.getImageableWidth() - 1; x >= 0; x--)
			for (int y = 24; y < (int) PF.getImageableHeight() - 24; y++)
				if (f.getRGB((int) PF.getImageableX() + x, (int) PF.getImageableY() + y) != Color.WHITE.getRGB()) return x;
		return -1;
	}
}
