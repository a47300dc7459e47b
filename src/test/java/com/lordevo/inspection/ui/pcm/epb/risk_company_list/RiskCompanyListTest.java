package com.lordevo.inspection.ui.pcm.epb.risk_company_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.ui.pcm.company.company_home.CompanyHomeActivity;
import com.lordevo.inspection.ui.pcm.main.BureauStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.Arrays;

/** J55 (issue 12): companies by risk level, from the bureau home's risk tiles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class RiskCompanyListTest {
    private AppDriver app;

    @Before
    public void start() throws IOException {
        app = new AppDriver(0);
    }

    @After
    public void stop() throws IOException {
        app.close();
    }

    @Test
    public void eachRiskLevelListsItsCompaniesOfTheChosenIndustry() {
        BureauStart.login(app);
        app.click(R.id.ll_gfx_content);
        app.await(RiskCompanyListActivity.class);
        BureauStart.awaitText(app, "精工金属制品厂");
        assertTrue(app.texts().containsAll(Arrays.asList("高风险(1)", "中风险(1)", "低风险(1)", "无风险(1)")));
        Backend.Recorded high = BureauStart.last(app, "user/api/v3/companyDiskList");
        assertEquals("1", high.params.get("riskStatus"));
        assertEquals(BureauStart.INDUSTRY, high.params.get("industryCode"));

        app.click(R.id.rb_status_4);
        BureauStart.awaitText(app, "恒通五金加工厂");
        assertEquals("4", BureauStart.last(app, "user/api/v3/companyDiskList").params.get("riskStatus"));
        assertFalse(app.texts().contains("精工金属制品厂"));

        BureauStart.tap(app, "恒通五金加工厂");
        app.await(CompanyHomeActivity.class);
        assertEquals("c4", AppContext.getInstance().getCompany().getId());
    }
}
