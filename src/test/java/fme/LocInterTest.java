package fme;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;

import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

/* Jobs 7 and 8: the expense tables of page "LocInter" and the row commands of the tables. */
public class LocInterTest
{
	Frame_LocInter pag;

	@Before
	public void antes() throws Exception
	{
		Arranque.iniciar();
		pag = (Frame_LocInter) Arranque.pagina("LocInter");
	}

	// Edição de uma célula pelo utilizador (coluna visível da tabela).
	private static void celula(CBTabela t, String tag, int row, Object v)
	{
		t.handler.setValueAt(v, row, coluna(t, tag));
	}

	private static int coluna(CBTabela t, String tag)
	{
		int m = t.getColIndex(tag);
		for (int c = 0; c < t.handler.cdx.length; c++)
			if (t.handler.cdx[c] == m) return c;
		fail("coluna escondida: " + tag);
		return -1;
	}

	private static void escrever(JTextField f, String t)
	{
		f.setText(t);
		f.postActionEvent();
	}

	private static void selecionar(CBTabela t, int row)
	{
		t.handler.j.setRowSelectionInterval(row, row);
	}

	// Ctrl+tecla na tabela, como a recebem os seus KeyListeners.
	private static void tecla(CBTabela t, int codigo)
	{
		KeyEvent e = new KeyEvent(t.handler.j, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), KeyEvent.CTRL_DOWN_MASK, codigo, KeyEvent.CHAR_UNDEFINED);
		for (KeyListener l : t.handler.j.getKeyListeners()) l.keyPressed(e);
	}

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
		celula(c, "despesa_d", 0, "Comedouros e bebedouros");
		assertEquals("03", c.getColValue("despesa", 0));
		assertEquals("un", c.getColValue("unidade", 0));
		assertEquals("1", CBData.Doc2.getByName("doc_2054").v);
		celula(c, "qtd", 0, "2,6");
		assertEquals("3", c.getColValue("qtd", 0));
		celula(c, "valor_unit", 0, "10");
		celula(c, "t_iva", 0, "23");
		assertEquals(30.0, _lib.to_double(c.getColValue("s_iva", 0)), 1e-9);
		assertEquals("36.9", c.getColValue("c_iva", 0));
		celula(c, "despesa_d", 1, "Elaboração do plano de ordenamento e exploração cinegética");
		celula(c, "qtd", 1, "1");
		celula(c, "valor_unit", 1, "100,5");
		assertEquals("", c.getColValue("c_iva", 1));
		assertEquals("130.5", pag.getJTextField_tot_s_iva().getText());
		assertEquals("36.9", pag.getJTextField_tot_c_iva().getText());
		assertEquals("1", CBData.Doc2.getByName("doc_2054").v);
		assertEquals("1", CBData.Doc2.getByName("doc_2055").v);

		// Pro rata (regime "2"): só entra o IVA não dedutível.
		Frame_IdPromotor prom = (Frame_IdPromotor) Arranque.pagina("IdPromotor");
		prom.getJCheckBox_PR().doClick();
		escrever(prom.getJTextField_Taxa(), "40");
		celula(c, "t_iva", 1, "23");
		assertEquals("114.37", c.getColValue("c_iva", 1));

		// Uma numeração só, através das tabelas.
		celula(CBData.pesca, "despesa_d", 0, "Pesqueiros");
		celula(CBData.OCE, "descricao", 0, "Projecto");
		assertEquals("1|2|", coluna(c, "n_dossier", 2));
		assertEquals("3|", coluna(CBData.pesca, "n_dossier", 1));
		assertEquals("4|", coluna(CBData.OCE, "dossier", 1));

		// Regime sem IVA: as colunas de IVA escondem-se e os valores ficam.
		int n = c.handler.getColumnCount();
		prom.getJCheckBox_RN().doClick();
		assertFalse(pag.showIVA);
		assertEquals(n - 2, c.handler.getColumnCount());
		assertEquals(n - 2, CBData.pesca.handler.getColumnCount());
		assertFalse(CBData.OCE.getCol("taxa_iva").visible);
		assertEquals("23", c.getColValue("t_iva", 0));
		assertEquals("3", c.getColValue("qtd", 0));
		assertEquals(30.0, c.getInvestimento(0), 1e-9);
		prom.getJCheckBox_AR().doClick();
		assertEquals(n, c.handler.getColumnCount());
		assertEquals(36.9, c.getInvestimento(0), 1e-9);
	}

	@Test
	public void investimentoPorAnoVaiParaOPlanoDeFinanciamento()
	{
		Frame_Operacao op = (Frame_Operacao) Arranque.pagina("Operacao");
		escrever(op.getJTextField_initInv(), "2010-03-01");
		escrever(op.getJTextField_endInv(), "2012-06-30");
		assertEquals("2011", CBData.financ.cols[3].header);
		assertEquals("val_2", CBData.financ.cols[4].col_tag);

		CBTabela_LocalInter c = CBData.cinegetic;
		celula(c, "qtd", 0, "2");
		celula(c, "valor_unit", 0, "50");
		celula(c, "t_iva", 0, "23");
		celula(c, "data", 0, "5/2011");
		assertEquals("2011/05", c.getColValue("data", 0));
		celula(CBData.OCE, "despesas_d", 0, "Elaboração do pedido de apoio, estudos e projectos");
		assertEquals("01", CBData.OCE.getColValue("despesas", 0));
		celula(CBData.OCE, "total_siva", 0, "100");
		celula(CBData.OCE, "taxa_iva", 0, "23");
		celula(CBData.OCE, "data", 0, "2010/01");
		celula(CBData.frutos, "qtd", 0, "1");
		celula(CBData.frutos, "valor_unit", 0, "1000");
		celula(CBData.frutos, "t_iva", 0, "6");
		celula(CBData.frutos, "data", 0, "2015/01");

		assertEquals("123", CBData.financ.getColValue("val_0", 6));
		assertEquals("123", CBData.financ.getColValue("val_1", 6));
		assertEquals("0", CBData.financ.getColValue("val_2", 6));
		assertEquals("246", CBData.financ.getColValue("total", 6));
		assertEquals("246", CBData.Operacao.getByName("invTotal").v);

		// Sem a data de realização, a linha sai do plano.
		celula(c, "data", 0, "");
		assertEquals("0", CBData.financ.getColValue("val_1", 6));
		assertEquals("123", CBData.Operacao.getByName("invTotal").v);
	}

	@Test
	public void comandosDeLinhaPelosBotoes() throws Exception
	{
		CBTabela_especies p = CBData.pesca;
		celula(CBData.cinegetic, "desc", 0, "Z");
		celula(p, "desc", 0, "A");
		celula(p, "desc", 1, "B");
		celula(p, "qtd", 1, "2");
		assertEquals(14, p.dados.size());

		selecionar(p, 0);
		pag.jButton_especiesCopy_mouseClicked(null);
		assertEquals("A|A|B|", coluna(p, "desc", 3));
		assertEquals("2|3|4|", coluna(p, "n_dossier", 3));
		assertEquals(1, p.handler.j.getSelectedRow());

		selecionar(p, 2);
		pag.jButton_especiesUp_mouseClicked(null);
		assertEquals("A|B|A|", coluna(p, "desc", 3));
		assertEquals("2|3|4|", coluna(p, "n_dossier", 3));
		assertEquals("2", p.getColValue("qtd", 1));

		selecionar(p, 0);
		pag.jButton_especiesIns_mouseClicked(null);
		assertEquals("|A|B|A|", coluna(p, "desc", 4));
		pag.jButton_especiesAdd_mouseClicked(null);
		assertEquals(17, p.dados.size());
		assertEquals(16, p.handler.j.getSelectedRow());
		assertEquals(17, p.handler.getRowCount());

		selecionar(p, 2);
		Thread r = Arranque.responder("Não");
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
		assertFalse(p.on_ins_row());
		assertFalse(p.on_up_row());
		assertFalse(CBData.financ.on_add_row());
		assertEquals(7, CBData.financ.dados.size());
	}

	@Test
	public void comandosDeLinhaPelasTeclas() throws Exception
	{
		CBTabela_OCE o = CBData.OCE;
		celula(o, "descricao", 0, "A");
		celula(o, "descricao", 1, "B");
		assertEquals(12, o.dados.size());

		tecla(o, KeyEvent.VK_N);
		assertEquals(13, o.dados.size());
		selecionar(o, 1);
		tecla(o, KeyEvent.VK_D);
		assertEquals("A|B|B|", coluna(o, "descricao", 3));
		assertEquals("1|2|3|", coluna(o, "dossier", 3));
		selecionar(o, 1);
		tecla(o, KeyEvent.VK_UP);
		assertEquals("B|A|B|", coluna(o, "descricao", 3));
		assertEquals(0, o.handler.j.getSelectedRow());
		tecla(o, KeyEvent.VK_I);
		assertEquals("|B|A|B|", coluna(o, "descricao", 4));
		selecionar(o, 1);
		Thread r = Arranque.responder("Sim");
		tecla(o, KeyEvent.VK_DELETE);
		r.join();
		assertEquals("|A|B|", coluna(o, "descricao", 3));
		assertEquals("|1|2|", coluna(o, "dossier", 3));
		tecla(o, KeyEvent.VK_C);
		assertEquals(14, o.dados.size());
	}

	@Test
	public void gravarEAbrirRefazTotaisENumeracao() throws Exception
	{
		CBTabela_LocalInter c = CBData.cinegetic;
		celula(c, "desc", 0, "Comedouro <A&B>");
		celula(c, "qtd", 0, "2");
		celula(c, "valor_unit", 0, "5");
		celula(c, "qtd", 3, "1");
		celula(c, "valor_unit", 3, "7");
		File f = File.createTempFile("locinter", ".zip");
		f.deleteOnExit();
		fmeMain.guardar(f);
		Arranque.novo();
		assertTrue(c.isEmpty());
		assertEquals("0.0", pag.getJTextField_tot_s_iva().getText());

		fmeMain.abrir(f);
		c = CBData.cinegetic;
		assertEquals(14, c.dados.size());
		assertEquals("Comedouro <A&B>", c.getColValue("desc", 0));
		assertEquals("7", c.getColValue("valor_unit", 1));
		assertEquals("1|2||", coluna(c, "n_dossier", 3));
		assertEquals("17.0", pag.getJTextField_tot_s_iva().getText());
		assertFalse(CBData.dirty);
	}
}
