/*
 * Tests the PTrabalho page, which is a table of work posts by functional area, together with its
 * CBTabela_PTrabalho data. Typed cells derive an area code and man-year totals. The page buttons
 * insert, append and delete rows, with deletion confirmed through a dialog that a helper thread
 * answers. Page validation is checked for empty lists, incomplete rows and refused values.
 */
package fme;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/* The jobs page "PTrabalho", posts of work by functional area. */
public class PTrabalhoTest
{
	Frame_PTrabalho pag;

	@Before
	public void antes() throws Exception
	{
		Arranque.iniciar();
		pag = (Frame_PTrabalho) Arranque.pagina("PTrabalho");
	}

	/**
	 * Shorthand for the shared table that every assertion reads.
	 */
	private static CBTabela_PTrabalho t() { return CBData.PTrabalho; }

	@Test
	public void postosPorAreaETotaisEmHomensAno() throws Exception
	{
		// Choosing the area by its description stores its code, here "04".
		Arranque.celula(t(), "area_d", 0, "Produção");
		assertEquals("04", t().getColValue("area", 0));
		Arranque.celula(t(), "qualif_p", 0, "2");
		// Two permanent posts with 1800 in n_qualif_p give tot_pre "3.0".
		Arranque.celula(t(), "n_qualif_p", 0, "1800");
		assertEquals("3.0", t().getColValue("tot_pre", 0));
		assertEquals("", t().getColValue("tot_cruz", 0));
		// tot_cruz stays "" until qualif_c is filled. Once filled and then cleared, it reads "0.0"
		// rather than "".
		Arranque.celula(t(), "n_qualif_c", 0, "900");
		assertEquals("", t().getColValue("tot_cruz", 0));
		Arranque.celula(t(), "qualif_c", 0, "1");
		assertEquals("1.0", t().getColValue("tot_cruz", 0));
		Arranque.celula(t(), "qualif_c", 0, "");
		assertEquals("0.0", t().getColValue("tot_cruz", 0));
		assertEquals("1", t().getColValue("n_ordem", 0));
		// The total column is computed, so it is not editable.
		assertFalse(t().handler.isCellEditable(0, Arranque.coluna(t(), "tot_pre")));

		// Novas linhas pelos botões da página; apagar pede confirmação.
		Arranque.selecionar(t(), 0);
		// With row 0 selected, Insert puts an empty row above it, and the "04" row moves to index
		// 1. The event argument is not used by this path, so null is passed.
		pag.jButton_PTrabalhoIns_mouseClicked(null);
		assertEquals("", t().getColValue("area", 0));
		assertEquals("04", t().getColValue("area", 1));
		pag.jButton_PTrabalhoAdd_mouseClicked(null);
		assertEquals(17, t().dados.size());
		Arranque.selecionar(t(), 1);
		// Arranque.responder answers the coming confirmation with "Sim". The join waits for that
		// answer before the table is checked.
		Thread r = Arranque.responder("Sim");
		pag.jButton_PTrabalhoDel_mouseClicked(null);
		r.join();
		// Deleting the only filled row leaves the table empty, but it still holds 16 rows, one
		// fewer than the 17 after Insert and Add.
		assertTrue(t().isEmpty());
		assertEquals(16, t().dados.size());
	}

	@Test
	public void validarAreaObrigatoriaEPeloMenosUmValor() throws Exception
	{
		assertTrue(Arranque.texto(pag.validar_pg()).contains("Lista vazia"));

		// Messages number rows from 1, so row index 1 is "Linha 2". Row 1 has an area but no
		// values, row 2 has values but no area, and the blank row 0 is not reported.
		Arranque.celula(t(), "area_d", 1, "Comercial");
		Arranque.celula(t(), "qualif_p", 2, "1");
		String s = Arranque.texto(pag.validar_pg());
		assertFalse(s, s.contains("Linha 1"));
		assertTrue(s, s.contains("Linha 2 incompleta: Pelo menos um Permanente ou um Sazonal"));
		assertTrue(s, s.contains("Linha 3 incompleta: Área Funcional - Preenchimento obrigatório"));

		// Valor inválido: recusado com aviso, a célula fica como estava.
		Thread r = Arranque.responder("OK");
		Arranque.celula(t(), "qualif_p", 2, "1,5");
		r.join();
		assertEquals("1", t().getColValue("qualif_p", 2));
	}
}
