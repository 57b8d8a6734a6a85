/*
 * Drives the expense tables of the intervention page and the OCE table through typed cells,
 * buttons and keys, and checks the derived values. These are quantity × unit value without VAT,
 * the value with VAT for each regime, page totals, required documents, a dossier number shared by
 * all tables, and the investment per year that reaches the financing plan. The VAT regime comes
 * from the promoter page and the plan years from the operation page, so those pages are fetched
 * and changed mid-test. The row-command tests check that numbering follows position while contents
 * move.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/* The expense tables of page "LocInter" and the row commands of the tables. */
public class LocInterTest
{
	Frame_LocInter pag;

	@Before
	public void antes() throws Exception
	{
		Arranque.iniciar();
		pag = (Frame_LocInter) Arranque.pagina("LocInter");
	}

	/**
	 * Joins the first n values of a column, each followed by "|", so "A|B|" means rows 0 and 1; an
	 * empty cell shows as nothing between bars.
	 */
	private static String coluna(CBTabela t, String tag, int n)
	{
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < n; i++) s.append(t.getColValue(tag, i)).append('|');
		return s.toString();
	}

	@Test
	public void despesasQuantidadeVezesValorComIvaTotaisEDocumentos()
	{
		CBTabela_LocalInter c = CBData.cinegetic;
		Arranque.celula(c, "despesa_d", 0, "Comedouros e bebedouros");
		// Choosing the expense by its description fills its code and unit and marks document 2054.
		assertEquals("03", c.getColValue("despesa", 0));
		assertEquals("un", c.getColValue("unidade", 0));
		assertEquals("1", CBData.Doc2.getByName("doc_2054").v);
		Arranque.celula(c, "qtd", 0, "2,6");
		// Here the quantity 2,6 is stored as 3.
		assertEquals("3", c.getColValue("qtd", 0));
		Arranque.celula(c, "valor_unit", 0, "10");
		Arranque.celula(c, "t_iva", 0, "23");
		// 3 × 10 = 30 without VAT, and with 23% it is 30 × 1.23 = 36.9. The value is compared as a
		// double rather than as text.
		assertEquals(30.0, _lib.to_double(c.getColValue("s_iva", 0)), 1e-9);
		assertEquals("36.9", c.getColValue("c_iva", 0));
		Arranque.celula(c, "despesa_d", 1, "Elaboração do plano de ordenamento e exploração cinegética");
		Arranque.celula(c, "qtd", 1, "1");
		Arranque.celula(c, "valor_unit", 1, "100,5");
		// Row 1 has no VAT rate, so its value with VAT stays empty and the with-VAT total counts
		// only row 0.
		assertEquals("", c.getColValue("c_iva", 1));
		// 30 + 100.5 = 130.5 without VAT.
		assertEquals("130.5", pag.getJTextField_tot_s_iva().getText());
		assertEquals("36.9", pag.getJTextField_tot_c_iva().getText());
		assertEquals("1", CBData.Doc2.getByName("doc_2054").v);
		assertEquals("1", CBData.Doc2.getByName("doc_2055").v);

		// Pro rata (regime "2"): só entra o IVA não dedutível.
		Frame_IdPromotor prom = (Frame_IdPromotor) Arranque.pagina("IdPromotor");
		prom.getJCheckBox_PR().doClick();
		Arranque.escrever(prom.getJTextField_Taxa(), "40");
		// Pro rata at 40% counts only 60% of the VAT: 100.5 + 100.5 × 0.23 × 0.6 = 114.369, shown
		// as 114.37.
		Arranque.celula(c, "t_iva", 1, "23");
		assertEquals("114.37", c.getColValue("c_iva", 1));

		// Uma numeração só, através das tabelas.
		Arranque.celula(CBData.pesca, "despesa_d", 0, "Pesqueiros");
		Arranque.celula(CBData.OCE, "descricao", 0, "Projecto");
		// Dossier numbers run over the filled rows of all tables in turn: two intervention rows,
		// then fisheries, then OCE.
		assertEquals("1|2|", coluna(c, "n_dossier", 2));
		assertEquals("3|", coluna(CBData.pesca, "n_dossier", 1));
		assertEquals("4|", coluna(CBData.OCE, "dossier", 1));

		// Regime sem IVA: as colunas de IVA escondem-se e os valores ficam.
		int n = c.handler.getColumnCount();
		prom.getJCheckBox_RN().doClick();
		assertFalse(pag.showIVA);
		// Two columns are hidden in each expense table, and OCE hides its VAT rate column.
		assertEquals(n - 2, c.handler.getColumnCount());
		assertEquals(n - 2, CBData.pesca.handler.getColumnCount());
		assertFalse(CBData.OCE.getCol("taxa_iva").visible);
		assertEquals("23", c.getColValue("t_iva", 0));
		assertEquals("3", c.getColValue("qtd", 0));
		// Row 0's investment falls back to 30 without VAT while its 23% rate is kept; under AR it
		// is 36.9 again.
		assertEquals(30.0, c.getInvestimento(0), 1e-9);
		prom.getJCheckBox_AR().doClick();
		assertEquals(n, c.handler.getColumnCount());
		assertEquals(36.9, c.getInvestimento(0), 1e-9);
	}

	@Test
	public void investimentoPorAnoVaiParaOPlanoDeFinanciamento()
	{
		Frame_Operacao op = (Frame_Operacao) Arranque.pagina("Operacao");
		Arranque.escrever(op.getJTextField_initInv(), "2010-03-01");
		Arranque.escrever(op.getJTextField_endInv(), "2012-06-30");
		// The first plan year sits at cols[2], so the second year is cols[3] and the third year's
		// tag is val_2.
		assertEquals("2011", CBData.financ.cols[3].header);
		assertEquals("val_2", CBData.financ.cols[4].col_tag);

		CBTabela_LocalInter c = CBData.cinegetic;
		Arranque.celula(c, "qtd", 0, "2");
		Arranque.celula(c, "valor_unit", 0, "50");
		Arranque.celula(c, "t_iva", 0, "23");
		Arranque.celula(c, "data", 0, "5/2011");
		// A month/year date is turned into year/month with a two-digit month.
		assertEquals("2011/05", c.getColValue("data", 0));
		Arranque.celula(CBData.OCE, "despesas_d", 0, "Elaboração do pedido de apoio, estudos e projectos");
		assertEquals("01", CBData.OCE.getColValue("despesas", 0));
		Arranque.celula(CBData.OCE, "total_siva", 0, "100");
		Arranque.celula(CBData.OCE, "taxa_iva", 0, "23");
		Arranque.celula(CBData.OCE, "data", 0, "2010/01");
		Arranque.celula(CBData.frutos, "qtd", 0, "1");
		Arranque.celula(CBData.frutos, "valor_unit", 0, "1000");
		Arranque.celula(CBData.frutos, "t_iva", 0, "6");
		// The fruits row is dated past the plan's last year, so none of its 1000 × 1.06 = 1060
		// reaches the plan.
		Arranque.celula(CBData.frutos, "data", 0, "2015/01");

		// Trace: OCE gives 100 × 1.23 = 123 in the first year and the intervention row gives 2 ×
		// 50 × 1.23 = 123 in the second. The third year has 0, and the total of 246 becomes the
		// operation's invTotal.
		assertEquals("123", CBData.financ.getColValue("val_0", 6));
		assertEquals("123", CBData.financ.getColValue("val_1", 6));
		assertEquals("0", CBData.financ.getColValue("val_2", 6));
		assertEquals("246", CBData.financ.getColValue("total", 6));
		assertEquals("246", CBData.Operacao.getByName("invTotal").v);

		// Sem a data de realização, a linha sai do plano.
		Arranque.celula(c, "data", 0, "");
		// With no date, the 123 leaves the second year and invTotal drops to 123.
		assertEquals("0", CBData.financ.getColValue("val_1", 6));
		assertEquals("123", CBData.Operacao.getByName("invTotal").v);
	}

	@Test
	public void mudarORegimeDeIvaRefazLinhasTotaisEPlano() throws Exception
	{
		Frame_Operacao op = (Frame_Operacao) Arranque.pagina("Operacao");
		Arranque.escrever(op.getJTextField_initInv(), "2009-01-01");
		Arranque.escrever(op.getJTextField_endInv(), "2011-12-31");
		Frame_IdPromotor prom = (Frame_IdPromotor) Arranque.pagina("IdPromotor");
		prom.getJCheckBox_AR().doClick();
		CBTabela_LocalInter c = CBData.cinegetic;
		Arranque.celula(c, "qtd", 0, "100");
		Arranque.celula(c, "valor_unit", 0, "10");
		Arranque.celula(c, "t_iva", 0, "23");
		Arranque.celula(c, "data", 0, "2009/06");
		// Under AR, 100 × 10 = 1000 plus 23% gives 1230 for invTotal.
		assertEquals("1230", CBData.Operacao.getByName("invTotal").v);

		prom.getJCheckBox_RN().doClick();
		// Without VAT only the 1000 counts.
		assertEquals("1000", CBData.Operacao.getByName("invTotal").v);
		prom.getJCheckBox_PR().doClick();
		Arranque.escrever(prom.getJTextField_Taxa(), "40");
		// Pro rata at 40% gives 1000 + 230 × 0.6 = 1138, carried into the row, the page total and
		// the first plan year.
		assertEquals("1138", c.getColValue("c_iva", 0));
		assertEquals("1138.0", pag.getJTextField_tot_c_iva().getText());
		assertEquals("1138", CBData.financ.getColValue("val_0", 6));

		CBTabela_OCE o = CBData.OCE;
		Arranque.celula(o, "total_siva", 0, "100");
		Arranque.celula(o, "taxa_iva", 0, "23");
		// OCE at 40% gives 100 + 23 × 0.6 = 113.8.
		assertEquals("113.8", pag.getJTextField_tot_c_iva_OCE().getText());
		Arranque.escrever(prom.getJTextField_Taxa(), "50");
		// Changing the rate recomputes rows already filled: at 50%, 100 + 23 × 0.5 = 111.5, in the
		// row and in the page total.
		assertEquals("111.5", o.getColValue("total_civa", 0));
		assertEquals("111.5", pag.getJTextField_tot_c_iva_OCE().getText());

		// Sem IVA, o total c/ IVA gravado volta igual ao abrir.
		prom.getJCheckBox_RN().doClick();
		// Without VAT the with-VAT total equals the value without, 100, and it must read back
		// unchanged after guardar and abrir.
		assertEquals("100", o.getColValue("total_civa", 0));
		File f = File.createTempFile("iva", ".zip");
		f.deleteOnExit();
		fmeMain.guardar(f);
		fmeMain.abrir(f);
		assertEquals("100", CBData.OCE.getColValue("total_civa", 0));
	}

	@Test
	public void totalSemIvaArredondadoEmTodasAsTabelas()
	{
		for (CBTabela t : new CBTabela[] { CBData.cinegetic, CBData.pesca, CBData.apicultura, CBData.cogus, CBData.plantas, CBData.frutos })
		{
			// 1,15 × 100 is 114.99999999999999 in double, so each of the six tables must store the
			// rounded 115.
			Arranque.celula(t, "qtd", 0, "1,15");
			Arranque.celula(t, "valor_unit", 0, "100");
			assertEquals("115", t.getColValue("s_iva", 0));
			// Sem quantidade não há total.
			Arranque.celula(t, "qtd", 0, "");
			assertEquals("", t.getColValue("s_iva", 0));
		}
	}

	@Test
	public void comandosDeLinhaPelosBotoes() throws Exception
	{
		CBTabela_especies p = CBData.pesca;
		Arranque.celula(CBData.cinegetic, "desc", 0, "Z");
		Arranque.celula(p, "desc", 0, "A");
		Arranque.celula(p, "desc", 1, "B");
		Arranque.celula(p, "qtd", 1, "2");
		// There are fourteen rows to start with, the two filled ones included.
		assertEquals(14, p.dados.size());

		Arranque.selecionar(p, 0);
		// Copying row 0 puts its duplicate just below and selects it (row 1). Dossier numbers
		// follow row order, not contents.
		pag.jButton_especiesCopy_mouseClicked(null);
		assertEquals("A|A|B|", coluna(p, "desc", 3));
		assertEquals("2|3|4|", coluna(p, "n_dossier", 3));
		assertEquals(1, p.handler.j.getSelectedRow());

		Arranque.selecionar(p, 2);
		// Moving row 2 up swaps it with row 1. The qtd of 2 travels with "B", while the numbers
		// stay 2, 3, 4.
		pag.jButton_especiesUp_mouseClicked(null);
		assertEquals("A|B|A|", coluna(p, "desc", 3));
		assertEquals("2|3|4|", coluna(p, "n_dossier", 3));
		assertEquals("2", p.getColValue("qtd", 1));

		Arranque.selecionar(p, 0);
		// Inserting before row 0 adds an empty row with no number. Adding appends at the end (row
		// 16) and selects it.
		pag.jButton_especiesIns_mouseClicked(null);
		assertEquals("|A|B|A|", coluna(p, "desc", 4));
		pag.jButton_especiesAdd_mouseClicked(null);
		assertEquals(17, p.dados.size());
		assertEquals(16, p.handler.j.getSelectedRow());
		assertEquals(17, p.handler.getRowCount());

		Arranque.selecionar(p, 2);
		Thread r = Arranque.responder("Não");
		// A "Não" answer keeps the rows. "Sim" removes row 2 ("B"), and the numbers close up to 2
		// and 3.
		pag.jButton_especiesDel_mouseClicked(null);
		r.join();
		assertEquals("|A|B|A|", coluna(p, "desc", 4));
		r = Arranque.responder("Sim");
		pag.jButton_especiesDel_mouseClicked(null);
		r.join();
		assertEquals("|A|A|", coluna(p, "desc", 3));
		assertEquals("|2|3|", coluna(p, "n_dossier", 3));
		assertEquals(16, p.dados.size());

		// Sem linha escolhida nada acontece; o quadro do financiamento tem linhas fixas.
		p.handler.j.clearSelection();
		// These return false and do nothing without a selection, and the financing table refuses
		// new rows at any time.
		assertFalse(p.on_ins_row());
		assertFalse(p.on_up_row());
		assertFalse(CBData.financ.on_add_row());
		assertEquals(7, CBData.financ.dados.size());

		// As plantas e os frutos têm os seus botões.
		for (CBTabela t : new CBTabela[] { CBData.plantas, CBData.frutos })
		{
			int n = t.dados.size();
			// The buttons are found among the siblings of the table's scroll pane by their "Nova
			// Linha" tooltip, then clicked with a synthetic mouse event.
			for (Component x : SwingUtilities.getAncestorOfClass(JScrollPane.class, t.handler.j).getParent().getComponents())
				if (x instanceof JButton && "Nova Linha".equals(((JButton) x).getToolTipText()))
					x.dispatchEvent(new MouseEvent(x, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
			assertEquals(n + 1, t.dados.size());
		}
	}

	@Test
	public void comandosDeLinhaPelasTeclas() throws Exception
	{
		CBTabela_OCE o = CBData.OCE;
		Arranque.celula(o, "descricao", 0, "A");
		Arranque.celula(o, "descricao", 1, "B");
		assertEquals(12, o.dados.size());

		// Key N appends a row, and D duplicates the selected row just below it.
		Arranque.tecla(o, KeyEvent.VK_N);
		assertEquals(13, o.dados.size());
		Arranque.selecionar(o, 1);
		Arranque.tecla(o, KeyEvent.VK_D);
		assertEquals("A|B|B|", coluna(o, "descricao", 3));
		assertEquals("1|2|3|", coluna(o, "dossier", 3));
		Arranque.selecionar(o, 1);
		// Up moves row 1 to row 0, and the selection follows it.
		Arranque.tecla(o, KeyEvent.VK_UP);
		assertEquals("B|A|B|", coluna(o, "descricao", 3));
		assertEquals(0, o.handler.j.getSelectedRow());
		Arranque.tecla(o, KeyEvent.VK_I);
		assertEquals("|B|A|B|", coluna(o, "descricao", 4));
		Arranque.selecionar(o, 1);
		Thread r = Arranque.responder("Sim");
		// Delete asks for confirmation; "Sim" removes row 1, the first "B", and the numbers close
		// up.
		Arranque.tecla(o, KeyEvent.VK_DELETE);
		r.join();
		assertEquals("|A|B|", coluna(o, "descricao", 3));
		assertEquals("|1|2|", coluna(o, "dossier", 3));
		Arranque.tecla(o, KeyEvent.VK_C);
		assertEquals(14, o.dados.size());
	}

	@Test
	public void gravarEAbrirRefazTotaisENumeracao() throws Exception
	{
		CBTabela_LocalInter c = CBData.cinegetic;
		Arranque.celula(c, "desc", 0, "Comedouro <A&B>");
		Arranque.celula(c, "qtd", 0, "2");
		Arranque.celula(c, "valor_unit", 0, "5");
		Arranque.celula(c, "qtd", 3, "1");
		Arranque.celula(c, "valor_unit", 3, "7");
		File f = File.createTempFile("locinter", ".zip");
		f.deleteOnExit();
		fmeMain.guardar(f);
		// Novo empties the table and resets the page total to 0.0.
		Arranque.novo();
		assertTrue(c.isEmpty());
		assertEquals("0.0", pag.getJTextField_tot_s_iva().getText());

		fmeMain.abrir(f);
		c = CBData.cinegetic;
		// On reading, filled rows come first: the row saved at index 3 returns at index 1,
		// numbered 2. That gives a total of 2 × 5 + 7 = 17.0.
		assertEquals(14, c.dados.size());
		// The <, > and & in the description survive saving.
		assertEquals("Comedouro <A&B>", c.getColValue("desc", 0));
		assertEquals("7", c.getColValue("valor_unit", 1));
		assertEquals("1|2||", coluna(c, "n_dossier", 3));
		assertEquals("17.0", pag.getJTextField_tot_s_iva().getText());
		// Opening leaves the form marked as unchanged.
		assertFalse(CBData.dirty);
	}
}
